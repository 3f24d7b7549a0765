package com.aliyun.sls.android.sdk;

import android.util.Log;

/**
 * Stand-in (stubs/): the Aliyun SLS SDK's own logging to logcat, off until enableLog().
 */
public final class SLSLog {

    private static final String TAG = "SLSLog";
    private static volatile boolean enabled;

    private SLSLog() {
    }

    public static void enableLog() {
        enabled = true;
    }

    public static void logInfo(String message) {
        if (enabled) {
            Log.i(TAG, message);
        }
    }
}
