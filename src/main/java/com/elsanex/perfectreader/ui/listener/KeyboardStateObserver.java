/*
 * A global-layout listener on the activity's content view turns the covered-height test into a
 * shown flag on every layout pass. The callback fires only when that flag flips, never for a
 * repeated state. Layout passes that happen before a listener is set still update the flag, but
 * nobody is told.
 */
package com.elsanex.perfectreader.ui.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Tells when the soft keyboard of an activity opens or closes: on every layout of the content
 * view it compares the visible part of the window with the content's height, and counts the
 * keyboard as shown while more than a quarter of it is covered.
 */
public class KeyboardStateObserver {

    private final View content;
    private OnKeyboardVisibilityListener listener;
    private boolean shown;

    public static KeyboardStateObserver getKeyboardStateObserver(Activity activity) {
        return new KeyboardStateObserver(activity);
    }

    /**
     * Call this only after the activity has set its content view, because the observed view is the
     * first child of the android.R.id.content frame.
     */
    private KeyboardStateObserver(Activity activity) {
        FrameLayout frame = activity.findViewById(android.R.id.content);
        content = frame.getChildAt(0);
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::onLayout);
    }

    public void setKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    private void onLayout() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int height = content.getRootView().getHeight();
        // Example: a root height of 2000 and a visible bottom of 1200 leave 800 pixels covered,
        // which is more than 500, so the keyboard counts as shown. A bottom of 1900 leaves only
        // 100 and reads as hidden.
        boolean nowShown = height - visible.bottom > height / 4;
        if (nowShown == shown) {
            return;
        }
        shown = nowShown;
        if (listener != null) {
            if (shown) {
                listener.onKeyboardShow();
            } else {
                listener.onKeyboardHide();
            }
        }
    }

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }
}
