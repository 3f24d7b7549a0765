package com.aliyun.sls.android.sdk.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in (stubs/): a group of Aliyun SLS log records with one topic and source; its JSON form is
 * {"__topic__":…, "__source__":…, "__logs__":[…]}.
 */
public class LogGroup {

    private final String topic;
    private final String source;
    private final JSONArray logs = new JSONArray();

    public LogGroup(String topic, String source) {
        this.topic = topic;
        this.source = source;
    }

    public void PutLog(Log log) {
        logs.put(log.toJson());
    }

    public String toJsonString() {
        try {
            return new JSONObject().put("__topic__", topic).put("__source__", source)
                    .put("__logs__", logs).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
