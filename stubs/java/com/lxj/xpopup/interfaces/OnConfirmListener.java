package com.lxj.xpopup.interfaces;

/**
 * Stand-in (stubs/): called when the confirm button of a ConfirmPopupView is tapped.
 */
public interface OnConfirmListener {

    void onConfirm();
}
