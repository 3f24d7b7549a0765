package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * Stand-in (stubs/) for the QQ user profile request: with no QQ here it is answered with an error.
 */
public class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }

    /**
     * This stub always reports an error, whereas the QQ SDK fetches the profile.
     */
    public void getUserInfo(IUiListener listener) {
        Tencent.refuse(listener);
    }
}
