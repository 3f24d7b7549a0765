/*
 * Changes an activity's system bars by OR-ing flags into the decor view's system UI visibility, or
 * masking them out, so each call keeps the flags set before it. Colour changes go through the
 * window, which needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS to paint the bar itself.
 */
package com.elsanex.perfectreader.book.novel.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status and navigation bar of an activity's window.
 */
public class SystemBarUtils {

    /**
     * Added with every layout flag so the content's insets stay the same while bars show and hide.
     */
    private static final int STABLE = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

    /**
     * The content is drawn under a transparent status bar.
     */
    public static void transparentStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets the content reach under the status bar, which the transparent
        // colour then shows.
        addFlags(activity, STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public static void hideStableStatusBar(Activity activity) {
        addFlags(activity, STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public static void hideStableNavBar(Activity activity) {
        addFlags(activity, STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void showStableNavBar(Activity activity) {
        // Clears only the hide and sticky flags; LAYOUT_HIDE_NAVIGATION from hideStableNavBar
        // stays, so the content stays laid out behind the bar.
        clearFlags(activity, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void setWindowStatusBarColor(Activity activity, int colorRes) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * Dark status bar icons, for a light status bar.
     */
    public static void setStatusBarLightMode(Activity activity) {
        addFlags(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    private static void addFlags(Activity activity, int flags) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flags);
    }

    private static void clearFlags(Activity activity, int flags) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~flags);
    }
}
