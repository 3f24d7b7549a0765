package com.m.k.systemui;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in (stubs/): sets an activity's status bar colour and whether its icons are dark (light
 * mode); the settings take effect at apply().
 */
public class SystemBarConfig {
    private final Activity activity;
    private boolean statusBarLightMode;
    private Integer statusBarColor;

    public SystemBarConfig(Activity activity) {
        this.activity = activity;
    }

    /** Light mode: dark status bar icons, for a light status bar colour (Android 6 and up). */
    public SystemBarConfig setStatusBarLightMode(boolean statusBarLightMode) {
        this.statusBarLightMode = statusBarLightMode;
        return this;
    }

    public SystemBarConfig setStatusBarColor(int statusBarColor) {
        this.statusBarColor = statusBarColor;
        return this;
    }

    public void apply() {
        Window window = activity.getWindow();
        if (statusBarColor != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusBarColor);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            flags = statusBarLightMode ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }
}
