/*
 * Plain holder for a book id and a book source id, each read and written only through its getter
 * and setter, with no checks.
 */
package com.elsanex.perfectreader.ui.bookstore.livedata;

public class JsInBookCoverLiveData
{
    private String bookId;
    private String bookSourceId;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookSourceId() {
        return bookSourceId;
    }

    public void setBookSourceId(String bookSourceId) {
        this.bookSourceId = bookSourceId;
    }
}
