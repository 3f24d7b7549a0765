/*
 * Converts dp and sp to whole pixels with the context's display metrics, and reads the status bar
 * and navigation bar heights from the platform's own dimension resources.
 */
package com.elsanex.perfectreader.book.novel.page;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;

/**
 * Screen measures of the reader.
 */
public class ScreenUtils {

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int spToPx(Context context, int sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()));
    }

    public static int getStatusBarHeight(Activity activity) {
        return systemDimension(activity, "status_bar_height");
    }

    public static int getNavigationBarHeight(Activity activity) {
        return systemDimension(activity, "navigation_bar_height");
    }

    private static int systemDimension(Context context, String name) {
        // getIdentifier returns 0 when the platform has no such resource, and then the height is
        // taken as 0 instead of failing.
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id != 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
