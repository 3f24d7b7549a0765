package com.lxj.xpopup.interfaces;

/**
 * Stand-in (stubs/): an XPopupCallback that does nothing, to override only what is needed.
 */
public class SimpleCallback implements XPopupCallback {

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }
}
