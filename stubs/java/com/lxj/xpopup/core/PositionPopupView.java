package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in (stubs/): the fork's message popup at the top of the window. Its content is the view
 * getLayoutView(msg) returns (built once, in the constructor), or the impl layout when
 * getImplLayoutId() names one.
 */
public class PositionPopupView extends BasePopupView {
    private final View layoutView;

    public PositionPopupView(Context context, String msg) {
        super(context);
        layoutView = getLayoutView(msg);
    }

    /** The content for {@code msg}; inflate it against getViewGroup() without attaching it. */
    public View getLayoutView(String msg) {
        return null;
    }

    public ViewGroup getViewGroup() {
        return this;
    }

    @Override
    View createContent() {
        View content = super.createContent();
        return content != null ? content : layoutView;
    }

    @Override
    int contentGravity() {
        return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    }
}
