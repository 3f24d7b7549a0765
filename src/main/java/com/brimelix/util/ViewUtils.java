/*
 * Sets a single compound drawable on a TextView by relative side, so START and END follow the
 * layout direction; each call clears the other three sides.
 */
package com.brimelix.util;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * Compound drawables of a TextView.
 */
public class ViewUtils {

    /**
     * Puts the drawable on the given side of the text (Gravity.TOP, END, BOTTOM; START for
     * anything else, NO_GRAVITY included).
     */
    public static void setDrawable(int gravity, TextView view, @DrawableRes int res) {
        // When this is null the switch below still runs and leaves the text with no compound
        // drawable on any side.
        Drawable drawable = ContextCompat.getDrawable(view.getContext(), res);
        if (drawable != null) {
            // setCompoundDrawablesRelative draws with the drawable's own bounds, so they are set
            // to its intrinsic size first; without this it would get empty bounds.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        switch (gravity) {
            case Gravity.TOP:
                view.setCompoundDrawablesRelative(null, drawable, null, null);
                break;
            case Gravity.END:
                view.setCompoundDrawablesRelative(null, null, drawable, null);
                break;
            case Gravity.BOTTOM:
                view.setCompoundDrawablesRelative(null, null, null, drawable);
                break;
            default:
                view.setCompoundDrawablesRelative(drawable, null, null, null);
        }
    }
}
