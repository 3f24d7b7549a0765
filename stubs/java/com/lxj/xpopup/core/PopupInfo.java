package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Stand-in (stubs/): the options an XPopup.Builder gives its popup. The popup keeps the Builder's
 * own object, so options set on the Builder after asCustom/asConfirm still count.
 */
public class PopupInfo {
    public View atView;
    public boolean autoOpenSoftInput;
    public boolean dismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public PopupAnimator customAnimator;
    public XPopupCallback xPopupCallback;
}
