package com.lxj.xpopup.interfaces;

/**
 * Stand-in (stubs/): told when a popup of the XPopup fork has been shown and when it has gone.
 */
public interface XPopupCallback {

    void onShow();

    void onDismiss();
}
