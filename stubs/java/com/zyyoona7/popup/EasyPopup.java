package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Stand-in (stubs/): a PopupWindow set up by a chain of calls ended by apply(). Its size is the
 * content layout's root size unless setWidth/setHeight say otherwise; with
 * setBackgroundDimEnable(true) the window behind is darkened by dimValue while it shows.
 */
public class EasyPopup {
    private final PopupWindow popupWindow = new PopupWindow();
    private View contentView;
    private Integer width;
    private Integer height;
    private boolean dimEnable;
    private float dimValue = 0.7f;
    private ColorDrawable dim;
    private ViewGroup dimmedRoot;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        contentView = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
        return this;
    }

    /** Whether the popup takes focus (so the back key closes it) and a tap outside closes it. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        popupWindow.setFocusable(enable);
        popupWindow.setOutsideTouchable(enable);
        popupWindow.setBackgroundDrawable(enable ? new ColorDrawable(Color.TRANSPARENT) : null);
        return this;
    }

    public EasyPopup setAnimationStyle(int animationStyle) {
        popupWindow.setAnimationStyle(animationStyle);
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean dimEnable) {
        this.dimEnable = dimEnable;
        return this;
    }

    /** How dark the window behind gets, 0 (not at all) to 1 (black). */
    public EasyPopup setDimValue(float dimValue) {
        this.dimValue = dimValue;
        return this;
    }

    public EasyPopup setWidth(int width) {
        this.width = width;
        return this;
    }

    public EasyPopup setHeight(int height) {
        this.height = height;
        return this;
    }

    public EasyPopup apply() {
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(width != null ? width : lp != null ? lp.width : ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(height != null ? height : lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(this::clearDim);
        return this;
    }

    public <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Only this show method dims the window behind. The library's EasyPopup also dims when shown
     * as a drop-down, which this stub has no method for.
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (dimEnable && parent.getRootView() instanceof ViewGroup) {
            clearDim();
            dimmedRoot = (ViewGroup) parent.getRootView();
            dim = new ColorDrawable(Color.BLACK);
            dim.setBounds(0, 0, dimmedRoot.getWidth(), dimmedRoot.getHeight());
            dim.setAlpha(Math.round(255 * Math.max(0f, Math.min(1f, dimValue))));
            dimmedRoot.getOverlay().add(dim);
        }
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    private void clearDim() {
        if (dimmedRoot != null) {
            dimmedRoot.getOverlay().remove(dim);
            dimmedRoot = null;
            dim = null;
        }
    }
}
