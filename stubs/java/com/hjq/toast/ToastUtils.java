package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Stand-in (stubs/): shows a short Android Toast, on the main thread whichever thread asks.
 * init(Application) must run first (App does it).
 */
public final class ToastUtils {
    private static Application application;
    private static Handler mainHandler;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void show(CharSequence text) {
        Application app = application();
        mainHandler.post(() -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show());
    }

    public static void show(int resId) {
        show(application().getText(resId));
    }

    private static Application application() {
        if (application == null) {
            throw new IllegalStateException("ToastUtils.init(Application) has not been called");
        }
        return application;
    }
}
