package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in (stubs/): the GDT ad SDK's splash listener, the six answers SplashAD gives.
 */
public interface SplashADListener {

    void onADDismissed();

    void onNoAD(AdError error);

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADExposure();
}
