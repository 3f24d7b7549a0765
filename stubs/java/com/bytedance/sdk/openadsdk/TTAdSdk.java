package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in (stubs/): entry of the CSJ ad SDK, with no ad service behind it. init does nothing;
 * getAdManager hands out the one manager.
 */
public final class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
