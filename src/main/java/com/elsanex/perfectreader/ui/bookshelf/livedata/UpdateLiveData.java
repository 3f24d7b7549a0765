/*
 * Carries the changed books from the update check, each with its id, version, update time and new
 * chapters.
 */
package com.elsanex.perfectreader.ui.bookshelf.livedata;

import com.elsanex.perfectreader.ui.book.livedata.BookChaptersLiveData;

import java.util.List;

/**
 * Answer of the shelf update check (novel/v1/check): the books that changed.
 */
public class UpdateLiveData {

    /**
     * Null when never set, which callers must tell apart from an empty list.
     */
    private List<BooksBean> books;

    public List<BooksBean> getBooks() {
        return books;
    }

    public void setBooks(List<BooksBean> books) {
        this.books = books;
    }

    /**
     * A changed book: with the version the shelf holds, chapters are the new chapters (newest
     * first); with another version the whole catalogue is fetched again. updateTime is in epoch
     * milliseconds.
     */
    public static class BooksBean {

        private String bookId;
        /**
         * An int that defaults to 0 when unset.
         */
        private int version;
        /**
         * A long, because epoch milliseconds outgrow an int: 2^31 ms is under 25 days.
         */
        private long updateTime;
        /**
         * Reuses the chapter type of BookChaptersLiveData, so new chapters have the same shape as
         * those of a full catalogue. Because the list is newest first, its last entry is the
         * oldest new chapter.
         */
        private List<BookChaptersLiveData.ChaptersBean> chapters;

        public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public List<BookChaptersLiveData.ChaptersBean> getChapters() {
            return chapters;
        }

        public void setChapters(List<BookChaptersLiveData.ChaptersBean> chapters) {
            this.chapters = chapters;
        }
    }
}
