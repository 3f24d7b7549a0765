/*
 * An empty class with no fields, methods or declared constructor.
 */
package com.elsanex.perfectreader.ui.login.livedata;

public class BookEvent {
}
