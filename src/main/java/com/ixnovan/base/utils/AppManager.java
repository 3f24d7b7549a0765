/*
 * Holds app-wide switches as static methods; its one switch always answers true.
 */
package com.ixnovan.base.utils;

/**
 * State of the app as a whole.
 */
public class AppManager {

    /**
     * Whether the bookshelf loads its books when the main screen starts; nothing in the app turns
     * it off.
     */
    public static boolean isBookshelfLoadingData() {
        return true;
    }
}
