package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Stand-in (stubs/): entry of the XPopup fork. A Builder collects the options and hands them to
 * the popup it is given (asCustom) or makes (asConfirm); the popup keeps reading the Builder's
 * options, so one set after that still counts.
 */
public final class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** Focuses the popup's first EditText and opens the soft keyboard when it shows. */
        public Builder autoOpenSoftInput(boolean autoOpenSoftInput) {
            popupInfo.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        /** Popups of this stand-in never move with the soft keyboard, whatever is asked. */
        public Builder moveUpToKeyboard(boolean moveUpToKeyboard) {
            return this;
        }

        /** Popups of this stand-in can't be dragged, whatever is asked. */
        public Builder enableDrag(boolean enableDrag) {
            return this;
        }

        public Builder customAnimator(PopupAnimator animator) {
            popupInfo.customAnimator = animator;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            popupInfo.xPopupCallback = callback;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            popupInfo.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        /** Whether a shade darkens the window behind the popup (it does by default). */
        public Builder hasShadowBg(boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        /** This stand-in has no built-in animation (see PopupAnimation): popups show at once. */
        public Builder popupAnimation(PopupAnimation popupAnimation) {
            return this;
        }

        /** The anchor of an AttachPopupView. */
        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            if (popupView != null) {
                popupView.popupInfo = popupInfo;
            }
            return popupView;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content,
                                          OnConfirmListener confirmListener, OnCancelListener cancelListener) {
            ConfirmPopupView popupView = new ConfirmPopupView(context, title, content, confirmListener, cancelListener);
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
