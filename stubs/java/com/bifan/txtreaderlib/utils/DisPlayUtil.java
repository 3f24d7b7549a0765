package com.bifan.txtreaderlib.utils;

import android.content.Context;

import com.brimelix.util.DimensionUtils;

/**
 * Stand-in (stubs/): converts dp to px for the context's screen (the app's DimensionUtils.dp2px).
 */
public final class DisPlayUtil {
    private DisPlayUtil() {
    }

    public static int dip2px(Context context, float dipValue) {
        return DimensionUtils.dp2px(context, dipValue);
    }
}
