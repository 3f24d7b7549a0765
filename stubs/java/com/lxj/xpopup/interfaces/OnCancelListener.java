package com.lxj.xpopup.interfaces;

/**
 * Stand-in (stubs/): called when the cancel button of a ConfirmPopupView is tapped.
 */
public interface OnCancelListener {

    void onCancel();
}
