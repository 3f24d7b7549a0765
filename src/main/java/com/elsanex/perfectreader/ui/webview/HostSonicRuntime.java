/*
 * Supplies the Sonic web-acceleration SDK with host-side hooks for an X5 WebView setup. Most hooks
 * give fixed answers: every URL counts as a Sonic URL, the network is always reported valid, and
 * one app constant serves as both user agent and account. Cookies received by Sonic go into the X5
 * CookieManager, background work runs on new threads, and response data is wrapped as an X5
 * WebResourceResponse.
 */
package com.elsanex.perfectreader.ui.webview;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.elsanex.perfectreader.Constants;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.sonic.sdk.SonicRuntime;
import com.tencent.sonic.sdk.SonicSessionClient;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * {@link com.tencent.sonic.sdk.SonicRuntime} subclass, contains application
 * related information, like user account or network.
 */
public class HostSonicRuntime extends SonicRuntime {

    public HostSonicRuntime(Context context) {
        super(context);
    }

    @Override
    public void showToast(CharSequence text, int duration) {

    }

    @Override
    public void log(String tag, int level, String message) {

    }

    @Override
    public boolean isSonicUrl(String url) {
        return true;
    }

    @Override
    public String getCookie(String url) {
        // No cookie is ever supplied to Sonic's requests; cookies only flow the other way, through
        // setCookie.
        return null;
    }

    @Override
    public boolean setCookie(String url, List<String> cookies) {
        // Returns false without touching the cookie store when the URL is empty or the list is
        // null or empty; otherwise each entry is set separately for the same URL.
        if (!TextUtils.isEmpty(url) && cookies != null && cookies.size() > 0) {
            CookieManager cookieManager = CookieManager.getInstance();
            for (String cookie : cookies) {
                cookieManager.setCookie(url, cookie);
            }
            return true;
        }
        return false;
    }

    @Override
    public String getUserAgent() {
        return Constants.App.UNIQUE_CODE;
    }

    @Override
    public String getCurrentUserAccount() {
        return Constants.App.UNIQUE_CODE;
    }

    @Override
    public boolean isNetworkValid() {
        return true;
    }

    @Override
    public void postTaskToThread(Runnable task, long delayMillis) {
        // Each task gets its own new thread, which is started as soon as the task is posted.
        new Thread(task, "SonicThread").start();
    }

    @Override
    public void notifyError(SonicSessionClient client, String url, int errorCode) {

    }

    @Override
    public Object createWebResourceResponse(String mimeType, String encoding, InputStream data, Map<String, String> headers) {
        WebResourceResponse resourceResponse = new WebResourceResponse(mimeType, encoding, data);
        // Response headers are attached only on API 21 and later; below that the response carries
        // just the MIME type, encoding and body.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            resourceResponse.setResponseHeaders(headers);
        }
        return resourceResponse;
    }
}
