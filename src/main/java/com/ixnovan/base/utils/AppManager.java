package com.ixnovan.base.utils;

/**
 * State of the app as a whole.
 */
public class AppManager {

    private static boolean bookshelfLoadingData = true;

    /**
     * Whether the bookshelf loads its books when the main screen starts.
     */
    public static boolean isBookshelfLoadingData() {
        return bookshelfLoadingData;
    }

    public static void setBookshelfLoadingData(boolean loading) {
        bookshelfLoadingData = loading;
    }
}
