package com.lxj.xpopup.animator;

import android.view.View;

/**
 * Stand-in (stubs/): a popup's own show/dismiss animation (XPopup.Builder.customAnimator).
 * The popup sets targetView to its content view, calls initAnimator() and animateShow() when it
 * shows, animateDismiss() when it goes, and leaves the window when that animation is over.
 */
public abstract class PopupAnimator {

    public View targetView;

    public abstract void initAnimator();

    public abstract void animateShow();

    public abstract void animateDismiss();
}
