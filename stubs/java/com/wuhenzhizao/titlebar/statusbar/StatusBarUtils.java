package com.wuhenzhizao.titlebar.statusbar;

import android.content.Context;
import android.os.Build;
import android.view.View;

/**
 * Stand-in (stubs/): status bar helpers of the title bar library.
 */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /** A transparent status bar can be had from Android 4.4 (API 19) on. */
    public static boolean supportTransparentStatusBar() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /** The system's status bar height in px (0 when the system names none). */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }

    public static int generateViewId() {
        return View.generateViewId();
    }
}
