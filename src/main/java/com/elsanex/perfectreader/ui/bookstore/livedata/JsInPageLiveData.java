/*
 * Plain holder of the title and url taken from the page message; nothing here checks or resolves
 * the route.
 */
package com.elsanex.perfectreader.ui.bookstore.livedata;

/**
 * Message of an H5 page asking to open another page (inPage): its title and its route under the H5
 * site.
 */
public class JsInPageLiveData {

    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
