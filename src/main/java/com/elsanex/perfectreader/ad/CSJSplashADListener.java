/*
 * Logs the CSJ splash SDK's load outcomes: errors with their code and message, timeouts and
 * successful loads. Nothing is reported to the server, and the loaded ad is only logged, not shown
 * or kept.
 */
package com.elsanex.perfectreader.ad;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

public class CSJSplashADListener implements TTAdNative.SplashAdListener {
    private String TAG = "CSJ_SPLASH_AD_EVENT";

    @Override
    public void onError(int code, String message) {
        Log.i(TAG, "onError:    code:" + code + ",message:" + message);
    }

    @Override
    public void onTimeout() {
        Log.i(TAG, "onTimeout");
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        Log.i(TAG, "onSplashAdLoad");
    }
}
