/*
 * Mutable static fields shared across the app; App.initResource sets TOKEN from preferences and
 * LoginStatus to whether it is non-empty.
 */
package com.elsanex.perfectreader;

/**
 * Login state of this run: whether a user is logged in, the token requests carry, and whether a
 * WeChat login is on its way.
 */
public class Configuration {

    public static boolean LoginStatus = false;

    public static class NetWork {
        public static String TOKEN = "";
    }

    public static class LoginThreeControl {
        /**
         * Starts false; nothing in this class resets it.
         */
        public static boolean WX_LOGIN = false;
    }
}
