package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in (stubs/): the CSJ ad loader, with no ad service behind it. loadSplashAd answers on the
 * main looper with onSplashAdLoad and a placeholder TTSplashAd; nothing is fetched, so the
 * timeout never runs out.
 */
public class TTAdNative {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * Ignores the slot and never calls onError, unlike the CSJ SDK, whose load can fail.
     */
    public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeout) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSplashAdLoad(new TTSplashAd(context));
            }
        });
    }

    /**
     * Stand-in (stubs/): the answers of a splash ad load.
     */
    public interface SplashAdListener {

        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
