package com.aliyun.sls.android.sdk.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in (stubs/): one Aliyun SLS log record: its key/value contents and the time (seconds) it
 * was made.
 */
public class Log {

    private final JSONObject contents = new JSONObject();

    public Log() {
        PutContent("__time__", String.valueOf(System.currentTimeMillis() / 1000));
    }

    public void PutContent(String key, String value) {
        try {
            contents.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    JSONObject toJson() {
        return contents;
    }
}
