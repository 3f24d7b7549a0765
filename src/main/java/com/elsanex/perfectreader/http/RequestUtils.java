/*
 * Makes OkHttp request bodies that carry JSON text, all tagged with one UTF-8 JSON media type that
 * is parsed once when the class loads.
 */
package com.elsanex.perfectreader.http;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestUtils {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Body of the POSTs that send JSON (the text is already serialised with Gson by the caller).
     */
    public static RequestBody genJsonRequestBody(String json) {
        return RequestBody.create(JSON, json);
    }
}
