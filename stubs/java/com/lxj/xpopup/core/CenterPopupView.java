package com.lxj.xpopup.core;

import android.content.Context;

/**
 * Stand-in (stubs/): a popup whose content sits in the middle of the window.
 */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }
}
