/*
 * Reads the system brightness mode and level from Settings.System, and changes only the current
 * activity's window, never the system setting, through its screenBrightness attribute.
 * setDefaultBrightness undoes what setBrightness does.
 */
package com.elsanex.perfectreader.book.novel.util;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * The system's brightness setting (0 to 255) and the brightness of the reader's window.
 */
public class BrightnessUtils {

    public static boolean isAutoBrightness(Activity activity) {
        // A device with no stored mode counts as manual, so the result is false.
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    }

    public static int getScreenBrightness(Activity activity) {
        // 125 is returned when the system holds no brightness value.
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 125);
    }

    /**
     * Sets the window to the brightness, 0 to 255 (0 is lifted to 1 so the screen never goes off).
     */
    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Clamped to 1..255, then scaled to the window's 0 to 1 range: 300 gives 1.0, 128 about
        // 0.502, and 0 gives 1/255.
        lp.screenBrightness = Math.max(1, Math.min(brightness, 255)) / 255f;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * The window follows the system brightness again.
     */
    public static void setDefaultBrightness(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        activity.getWindow().setAttributes(lp);
    }
}
