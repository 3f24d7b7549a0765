package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

/**
 * Stand-in (stubs/) for QQ sign-in and sharing, which can't be had here: there is no QQ on this
 * machine, so every sign-in and share is answered with an error and no session is ever valid.
 */
public class Tencent {

    /** Answer of every request: QQ is not installed. */
    public static final int ERROR_NOT_INSTALLED = -6;

    private final QQToken qqToken = new QQToken();

    private Tencent() {
    }

    /**
     * Both arguments are ignored.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /**
     * This always returns false and never calls the listener, whereas the QQ SDK passes a QQ
     * result on to it.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    public boolean isSessionValid() {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        refuse(listener);
        return ERROR_NOT_INSTALLED;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        refuse(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        refuse(listener);
    }

    public String getOpenId() {
        return qqToken.getOpenId();
    }

    public void setOpenId(String openId) {
        qqToken.setOpenId(openId);
    }

    /** No QQ request is ever made here, so the access token is not kept. */
    public void setAccessToken(String token, String expiresIn) {
    }

    public QQToken getQQToken() {
        return qqToken;
    }

    /** Answers a request (here or of com.tencent.connect.UserInfo): QQ is not installed. */
    public static void refuse(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_NOT_INSTALLED, "QQ is not installed", null));
        }
    }
}
