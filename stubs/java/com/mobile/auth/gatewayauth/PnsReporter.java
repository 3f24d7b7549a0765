package com.mobile.auth.gatewayauth;

/**
 * Stand-in (stubs/): the one-click sign-in SDK's reporter; it only switches the SDK's logcat
 * output.
 */
public class PnsReporter {

    private volatile boolean loggerEnable;

    PnsReporter() {
    }

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }

    boolean isLoggerEnable() {
        return loggerEnable;
    }
}
