package com.alibaba.sdk.android.feedback.impl;

import android.util.Log;

/**
 * Stand-in (stubs/): Alibaba's feedback service, which can't be had here. openFeedbackActivity
 * has no service page to open, so it only notes the request in logcat.
 */
public final class FeedbackAPI {

    private FeedbackAPI() {
    }

    public static void openFeedbackActivity() {
        Log.i("FeedbackAPI", "openFeedbackActivity: no feedback service in this build");
    }
}
