package com.flyco.tablayouts.listener;

/**
 * Stand-in (stubs/): one tab handed to CommonTabLayout/CategoryTabLayout.setTabData. The stand-in
 * shows the title; the icons are part of the interface the app implements.
 */
public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
