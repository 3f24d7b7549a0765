/*
 * Receives GDT splash ad callbacks, logging each one and reporting exposure as "show" and a click
 * as "click" with platform "gdt". The ad code comes from the subclass through getADCode().
 * Dismissal, presentation, countdown ticks and a failed request are only logged.
 */
package com.elsanex.perfectreader.ad;

import android.util.Log;

import com.elsanex.perfectreader.ad.viewmodel.ADEventViewModel;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public abstract class GDTSplashADListener implements SplashADListener {
    private String TAG = "GDT_SPLASH_AD_EVENT";

    @Override
    public void onADDismissed() {
        Log.i(TAG, "onADDismissed");
    }

    @Override
    public void onNoAD(AdError error) {
        Log.i(TAG, "onNoAD:   error_code:" + error.getErrorCode() + ",error_message:" + error.getErrorMsg());
    }

    @Override
    public void onADPresent() {
        Log.i(TAG, "onADPresent");
    }

    @Override
    public void onADClicked() {
        Log.i(TAG, "onADClicked");
        ADEventViewModel.putEvent(getADCode(), "click", "gdt");
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        // Logs on every countdown tick, with the milliseconds still left.
        Log.i(TAG, "onADTick:" + millisUntilFinished);
    }

    @Override
    public void onADExposure() {
        Log.i(TAG, "onADExposure");
        ADEventViewModel.putEvent(getADCode(), "show", "gdt");
    }

    /**
     * Supplies the ad code attached to every reported event.
     */
    public abstract String getADCode();
}
