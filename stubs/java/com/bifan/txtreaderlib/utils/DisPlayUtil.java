package com.bifan.txtreaderlib.utils;

import android.content.Context;

/**
 * Stand-in (stubs/): converts dp to px for the context's screen.
 */
public final class DisPlayUtil {
    private DisPlayUtil() {
    }

    public static int dip2px(Context context, float dipValue) {
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
