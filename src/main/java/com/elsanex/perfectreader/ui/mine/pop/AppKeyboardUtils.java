/*
 * Static helpers that show, hide or toggle the soft keyboard through the system
 * InputMethodManager. Each helper does nothing when that service is unavailable.
 */
package com.elsanex.perfectreader.ui.mine.pop;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * APP Keyboard 工具类
 *
 */

public class AppKeyboardUtils {

    public static void show(View content) {
        InputMethodManager imm = (InputMethodManager) content.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus is requested first because showSoftInput targets the view that is receiving
            // input.
            content.requestFocus();
            imm.showSoftInput(content, 0);
        }
    }

    public static void hide(View content) {
        InputMethodManager imm = (InputMethodManager) content.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hides the keyboard for the window the view belongs to, using that view's window
            // token.
            imm.hideSoftInputFromWindow(content.getWindowToken(), 0);
        }
    }

    public static void toggle(Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flips the keyboard between shown and hidden, with no extra show or hide flags.
            imm.toggleSoftInput(0, 0);
        }
    }

}
