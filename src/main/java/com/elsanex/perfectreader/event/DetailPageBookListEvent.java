/*
 * Holds a single string for whoever posts or receives this event; setFromItem stores the string
 * and returns the same event, so the event can be created and filled in one expression.
 */
package com.elsanex.perfectreader.event;

public class DetailPageBookListEvent {

    private String bookDetailBean;

    public DetailPageBookListEvent setFromItem(String bookDetailBean) {
        this.bookDetailBean = bookDetailBean;
        return this;
    }

    public String getBookDetailBean() {
        return bookDetailBean;
    }
}
