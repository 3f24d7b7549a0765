package com.flyco.tablayouts.listener;

/**
 * Stand-in (stubs/): told when the user taps another tab (onTabSelect) or the current one again
 * (onTabReselect).
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
