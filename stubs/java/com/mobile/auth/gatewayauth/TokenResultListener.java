package com.mobile.auth.gatewayauth;

/**
 * Stand-in (stubs/): the answer of Aliyun one-click phone sign-in, a TokenRet in JSON form.
 */
public interface TokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
