package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mobile.auth.gatewayauth.model.TokenRet;

/**
 * Stand-in (stubs/): Aliyun one-click phone sign-in, which needs a carrier network that is not
 * here. getLoginToken shows no page and answers onTokenFailed on the main looper with the code
 * CODE_ENV_UNSUPPORTED (this environment does not support one-click sign-in), so the app falls
 * back to its own phone/code sign-in; it never answers a token. One helper per process; each
 * getInstance call sets its listener.
 */
public class PhoneNumberAuthHelper {

    /** Code of the answer: the environment does not support one-click sign-in. */
    public static final String CODE_ENV_UNSUPPORTED = "600024";
    private static final String TAG = "PhoneNumberAuthHelper";
    private static PhoneNumberAuthHelper instance;

    private final PnsReporter reporter = new PnsReporter();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile TokenResultListener listener;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    /** The SDK's key; no carrier service is reached here, so it is not kept. */
    public void setAuthSDKInfo(String info) {
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    /** The sign-in page's look and custom layouts: this stand-in shows no page and keeps none. */
    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    /**
     * The timeout is ignored here, unlike the SDK, where it bounds the wait for the token.
     */
    public void getLoginToken(Context context, int timeout) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String ret = new TokenRet(CODE_ENV_UNSUPPORTED, "当前环境不支持一键登录", null).toJsonString();
                if (reporter.isLoggerEnable()) {
                    Log.i(TAG, "getLoginToken: " + ret);
                }
                TokenResultListener l = listener;
                if (l != null) {
                    l.onTokenFailed(ret);
                }
            }
        });
    }

    /** Closes the sign-in page; none is ever open here. */
    public void quitLoginPage() {
    }
}
