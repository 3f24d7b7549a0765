/*
 * Builds GDT native express ads with one shared video setup: autoplay muted, plus a fixed autoplay
 * policy and play policy. Both build overloads apply the same two settings, one to an existing ad
 * and one to an ad it creates from the given context, size, ids and listener.
 */
package com.elsanex.perfectreader.ad;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;

public class NativeExpressADUtils {

    /**
     * Builds a new VideoOption on every call, so ads do not share one instance.
     */
    public static VideoOption getVideoOption() {
        return new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                // 自动播放时静音
                .setAutoPlayMuted(true)
                .build();
    }

    /**
     * Changes and returns the same instance passed in, so it can be chained.
     */
    public static NativeExpressAD build(NativeExpressAD nativeExpressAD) {
        nativeExpressAD.setVideoOption(getVideoOption());
        nativeExpressAD.setVideoPlayPolicy(1);
        return nativeExpressAD;
    }

    public static NativeExpressAD build(Context context, ADSize adSize, String appID, String posID, NativeExpressAD.NativeExpressADListener listener) {
        NativeExpressAD nativeExpressAD = new NativeExpressAD(context, adSize, appID, posID, listener);
        nativeExpressAD.setVideoOption(getVideoOption());
        nativeExpressAD.setVideoPlayPolicy(1);
        return nativeExpressAD;
    }

}
