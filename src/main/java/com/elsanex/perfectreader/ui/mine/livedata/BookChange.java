/*
 * Declares an empty class that has no fields, methods or behavior.
 */
package com.elsanex.perfectreader.ui.mine.livedata;

public class BookChange {
}
