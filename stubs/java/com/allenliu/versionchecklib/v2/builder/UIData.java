package com.allenliu.versionchecklib.v2.builder;

/**
 * Stand-in (stubs/): what an update mission shows and fetches; here the download URL.
 */
public class UIData {

    private String downloadUrl;

    private UIData() {
    }

    public static UIData create() {
        return new UIData();
    }

    public UIData setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
