/*
 * Mutable holders for an author's profile answer: the outer object carries the author and a list
 * of BooksBean, and each book may carry a LastChapterBean. All state is in private fields reached
 * through getters and setters, with no checks and no copying, so the list passed to setBooks is
 * the same list getBooks returns.
 */
package com.elsanex.perfectreader.ui.search.livedata;

import java.util.List;

/**
 * An author's page (author/v1/{name}/profile): name, avatar url and books.
 */
public class AuthorDetail {

    private String name;
    private String avatar;
    /**
     * Null until set. A field the parsed JSON leaves out keeps this Java default.
     */
    private List<BooksBean> books;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<BooksBean> getBooks() {
        return books;
    }

    public void setBooks(List<BooksBean> books) {
        this.books = books;
    }

    /**
     * A book of the author.
     */
    public static class BooksBean {

        /**
         * bookId is the only key a book has. The class defines no equals, so two beans with the
         * same id are still different objects.
         */
        private String bookId;
        private String name;
        private String author;
        private String description;
        private String imgUrl;
        /**
         * May be null or empty, so check for null before iterating.
         */
        private List<String> labels;
        private String updateStatus;
        /**
         * Null when the answer has no last chapter. getLastChapter returns it without a check.
         */
        private LastChapterBean lastChapter;

        public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public List<String> getLabels() {
            return labels;
        }

        public void setLabels(List<String> labels) {
            this.labels = labels;
        }

        public String getUpdateStatus() {
            return updateStatus;
        }

        public void setUpdateStatus(String updateStatus) {
            this.updateStatus = updateStatus;
        }

        public LastChapterBean getLastChapter() {
            return lastChapter;
        }

        public void setLastChapter(LastChapterBean lastChapter) {
            this.lastChapter = lastChapter;
        }

        /**
         * The latest chapter; serialNumber counts from 1.
         */
        public static class LastChapterBean {

            /**
             * An int left unset is 0, which is below the range that starts at 1.
             */
            private int serialNumber;

            public int getSerialNumber() {
                return serialNumber;
            }

            public void setSerialNumber(int serialNumber) {
                this.serialNumber = serialNumber;
            }
        }
    }
}
