package com.lxj.xpopup.enums;

/**
 * Stand-in (stubs/): the built-in show/dismiss animations of the XPopup fork. This stand-in has
 * none: a popup appears and goes at once unless the Builder is given a customAnimator.
 */
public enum PopupAnimation {
    NoAnimation
}
