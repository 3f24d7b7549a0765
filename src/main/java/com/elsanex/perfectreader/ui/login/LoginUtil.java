/*
 * Abstract base that holds the activity, its application context and the auth helper. init always
 * returns a LoginConfig, and each subclass supplies configAuthPage.
 */
package com.elsanex.perfectreader.ui.login;

import android.app.Activity;
import android.content.Context;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public abstract class LoginUtil {
    public PhoneNumberAuthHelper mAuthHelper;

    public Activity mActivity;

    public Context mContext;

    public static LoginUtil init(Activity activity, PhoneNumberAuthHelper phoneNumberHelper) {
        return new LoginConfig(activity, phoneNumberHelper);
    }

    /**
     * activity must not be null, because getApplicationContext is called on it right away.
     */
    public LoginUtil(Activity activity, PhoneNumberAuthHelper phoneNumberHelper) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
        mAuthHelper = phoneNumberHelper;
    }

    public abstract void configAuthPage();

}
