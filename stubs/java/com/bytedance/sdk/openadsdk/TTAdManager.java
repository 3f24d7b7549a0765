package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in (stubs/): the CSJ ad manager; it makes the loaders of placeholder ads.
 */
public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
