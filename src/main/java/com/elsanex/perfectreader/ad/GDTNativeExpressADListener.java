package com.elsanex.perfectreader.ad;

import android.util.Log;

import com.elsanex.perfectreader.ad.viewmodel.ADEventViewModel;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * Receives GDT native express ad callbacks and turns two of them into server events. Exposure is
 * reported as "show" and a click as "click", both with platform "gdt" and the code from
 * getADCode(). Loading, rendering, closing, overlay and leave-app callbacks are only logged, as is
 * a failed request, which records the error code and message.
 */
public abstract class GDTNativeExpressADListener implements NativeExpressAD.NativeExpressADListener {
    private String TAG = "GDT_NATIVE_EXPRESS_AD_EVENT";

    /**
     * 广告加载成功
     */
    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        // The loaded views are not kept or rendered here, so the ad list is dropped unless a
        // subclass overrides this.
        Log.i(TAG, "onADLoaded");
    }

    /**
     * 广告渲染失败
     */
    @Override
    public void onRenderFail(NativeExpressADView adView) {
        Log.i(TAG, "onRenderFail");
    }

    /**
     * 广告渲染成功
     */
    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
        Log.i(TAG, "onRenderSuccess");
    }

    /**
     * 广告曝光时回调
     */
    @Override
    public void onADExposure(NativeExpressADView adView) {
        Log.i(TAG, "onADExposure");
        // Exposure, not render success, is what counts as a "show", so an ad that rendered but was
        // never seen is not reported.
        ADEventViewModel.putEvent(getADCode(), "show", "gdt");
    }

    /**
     * 广告被点击时回调
     */
    @Override
    public void onADClicked(NativeExpressADView adView) {
        Log.i(TAG, "onADClicked");
        ADEventViewModel.putEvent(getADCode(), "click", "gdt");
    }

    /**
     * 广告关闭时回调
     */
    @Override
    public void onADClosed(NativeExpressADView adView) {
        Log.i(TAG, "onADClosed");
    }

    /**
     * 广告点击离开应用时回调
     */
    @Override
    public void onADLeftApplication(NativeExpressADView adView) {
        Log.i(TAG, "onADLeftApplication");
    }

    /**
     * 广告点击打开弹窗时回调
     */
    @Override
    public void onADOpenOverlay(NativeExpressADView adView) {
        Log.i(TAG, "onADOpenOverlay");
    }

    /**
     * 广告点击关闭弹窗时回调
     */
    @Override
    public void onADCloseOverlay(NativeExpressADView adView) {
        Log.i(TAG, "onADCloseOverlay");
    }

    /**
     * 广告请求广告失败时回调
     */
    @Override
    public void onNoAD(AdError error) {
        // Reads both code and message from the error, so the SDK must pass a non-null AdError.
        Log.i(TAG, "onNoAD: code:" + error.getErrorCode() + ",message:" + error.getErrorMsg());
    }

    /**
     * Supplies the ad code attached to every reported event.
     */
    public abstract String getADCode();
}
