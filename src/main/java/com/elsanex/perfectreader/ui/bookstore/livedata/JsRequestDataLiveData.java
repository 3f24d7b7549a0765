/*
 * Plain holder of one request message from a page; nothing here checks the method, joins the path
 * to a host or encodes the parameters.
 */
package com.elsanex.perfectreader.ui.bookstore.livedata;

import java.util.Map;

/**
 * Message of an H5 page asking the app to make a request for it (TheRequestData): method "get" or
 * "post", the path under the bridge host and the parameters.
 */
public class JsRequestDataLiveData {

    /**
     * Kept as given, so its case is not normalised here.
     */
    private String method;
    private String url;
    private Map<String, String> data;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getData() {
        return data;
    }

    public void setData(Map<String, String> data) {
        this.data = data;
    }
}
