package com.tencent.sonic.sdk;

import android.content.Context;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * Stand-in (stubs/): the Sonic web-acceleration SDK's host runtime, which the app subclasses to
 * supply its toasts, logging, cookies, user agent, network state, threads and web responses. No
 * Sonic engine runs here.
 */
public abstract class SonicRuntime {

    /**
     * The context is dropped here, whereas Sonic's own runtime keeps it for its subclasses.
     */
    public SonicRuntime(Context context) {
    }

    public abstract void showToast(CharSequence text, int duration);

    public abstract void log(String tag, int level, String message);

    public abstract boolean isSonicUrl(String url);

    public abstract String getCookie(String url);

    public abstract boolean setCookie(String url, List<String> cookies);

    public abstract String getUserAgent();

    public abstract String getCurrentUserAccount();

    public abstract boolean isNetworkValid();

    public abstract void postTaskToThread(Runnable task, long delayMillis);

    public abstract void notifyError(SonicSessionClient client, String url, int errorCode);

    public abstract Object createWebResourceResponse(String mimeType, String encoding, InputStream data,
                                                     Map<String, String> headers);
}
