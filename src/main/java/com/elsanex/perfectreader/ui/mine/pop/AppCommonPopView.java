/*
 * Subclasses build their content in setView, which the constructor calls once size and background
 * are set. setContentView then adds the back-key listener. The two dismiss switches keep the popup
 * focusable while either one is on.
 */
package com.elsanex.perfectreader.ui.mine.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup of the given size whose content the subclass builds in {@link #setView(Context)}; it can
 * close on a touch outside and on the back key, and shows centred over an anchor's window.
 */
public abstract class AppCommonPopView extends PopupWindow {

    private boolean backKeyDismiss;

    public AppCommonPopView(Context mContext, int width, int height) {
        super(mContext);
        setWidth(width);
        setHeight(height);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Runs before the subclass's field initialisers and constructor body, so setView must not
        // rely on subclass fields.
        setView(mContext);
    }

    protected abstract void setView(Context mContext);

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
        if (contentView == null) {
            return;
        }
        // Lets the view take focus so its key listener can receive the back key.
        contentView.setFocusableInTouchMode(true);
        contentView.setOnKeyListener((v, keyCode, event) -> {
            if (backKeyDismiss && keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
                return true;
            }
            return false;
        });
    }

    public void setTouchOutsideDismiss(boolean dismiss) {
        setOutsideTouchable(dismiss);
        // Example: with back-key dismiss on and outside dismiss off, focusable stays true, because
        // the back key still needs focus.
        setFocusable(dismiss || backKeyDismiss);
    }

    public void setOnBackKeyDismiss(boolean dismiss) {
        backKeyDismiss = dismiss;
        setFocusable(dismiss || isOutsideTouchable());
    }

    public void showCenter(View anchor) {
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
