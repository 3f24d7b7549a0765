/*
 * Holds the three parts of the shelf popup as they are set; the book part reuses
 * BookDetailLiveData rather than a shelf type.
 */
package com.elsanex.perfectreader.ui.bookshelf.livedata;

import com.elsanex.perfectreader.ui.book.livedata.BookDetailLiveData;

/**
 * The book the shelf recommends in its popup (page/v2/modal): the reason shown as title, the
 * channel ("MALE" or "FEMALE") that picks the background, and the book.
 */
public class BookshelfPopData {

    private String title;
    /**
     * A raw string; values other than the two named above are not rejected here.
     */
    private String gender;
    private BookDetailLiveData book;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public BookDetailLiveData getBook() {
        return book;
    }

    public void setBook(BookDetailLiveData book) {
        this.book = book;
    }
}
