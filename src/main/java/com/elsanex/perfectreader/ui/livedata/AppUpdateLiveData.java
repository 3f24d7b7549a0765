/*
 * The parsed update answer as three fields with pass-through getters and setters. When a key is
 * missing, version stays 0 and the strings stay null.
 */
package com.elsanex.perfectreader.ui.livedata;

/**
 * Latest app version (check/v1): the APK url (empty when there is none), its version code and the
 * change text.
 */
public class AppUpdateLiveData {

    private String url;
    private int version;
    private String text;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
