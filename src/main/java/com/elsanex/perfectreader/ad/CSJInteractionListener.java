/*
 * Forwards splash-ad callbacks from the CSJ SDK into the app's ad reporting. Shows and clicks are
 * each sent to ADEventViewModel with platform "csj" and the ad code from the subclass, while skip
 * and countdown-end are only logged.
 */
package com.elsanex.perfectreader.ad;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.elsanex.perfectreader.ad.viewmodel.ADEventViewModel;

public abstract class CSJInteractionListener implements TTSplashAd.AdInteractionListener {
    private String TAG = "CSJ_SPLASH_AD_EVENT";

    /**
     * 广告点击回调
     */
    @Override
    public void onAdClicked(View view, int type) {
        Log.i(TAG, "onAdClicked");
        // Sent as a "click" event; getADCode() is called on every callback, so a subclass may
        // return a different code over time.
        ADEventViewModel.putEvent(getADCode(), "click", "csj");
    }

    /**
     * 广告显示回调
     */
    @Override
    public void onAdShow(View view, int type) {
        Log.i(TAG, "onAdShow");
        // Reported with the same ad code as clicks, so clicks and shows for one ad line up by
        // code.
        ADEventViewModel.putEvent(getADCode(), "show", "csj");
    }

    /**
     * 广告跳过回调
     */
    @Override
    public void onAdSkip() {
        Log.i(TAG, "onAdSkip");
    }

    /**
     * 广告倒计时结束回调
     */
    @Override
    public void onAdTimeOver() {
        Log.i(TAG, "onAdTimeOver");
    }

    /**
     * Supplies the ad code attached to every reported event.
     */
    public abstract String getADCode();

}
