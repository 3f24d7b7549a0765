/*
 * Stores and reads one boolean in a private SharedPreferences file.
 */
package com.ixnovan.base;

import android.content.Context;

/**
 * Settings of the base module that outlive the process: the night mode switch.
 */
public class BaseConfig {

    private static final String SP_NAME = "ixnovan_base_config";
    private static final String KEY_NIGHT_MODE = "night_mode";

    public static void setNightMode(Context context, boolean night) {
        // apply updates the in-memory value at once and writes to disk in the background.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_NIGHT_MODE, night).apply();
    }

    public static boolean getNightMode(Context context) {
        // Returns false when the value was never set.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(KEY_NIGHT_MODE, false);
    }
}
