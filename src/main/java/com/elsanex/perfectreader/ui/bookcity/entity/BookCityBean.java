/*
 * Mutable bean for one channel section, made of a name and three lists (books, tags and genres),
 * each of which is null unless set. Books and genres are nested beans, and each book carries its
 * own nested latest-chapter bean that holds only a serial number. All fields go through getters
 * and setters.
 */
package com.elsanex.perfectreader.ui.bookcity.entity;

import java.util.List;

/**
 * A section of a book city channel (page/v2, page/v2/male|female|young): its name and, as the
 * section needs, its books, hot tags or genres.
 */
public class BookCityBean {

    private String name;
    /**
     * Any of these three lists may be null, so code handling a section has to check each list it
     * reads.
     */
    private List<BooksBean> books;
    private List<String> tags;
    private List<GenresBean> genres;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<BooksBean> getBooks() {
        return books;
    }

    public void setBooks(List<BooksBean> books) {
        this.books = books;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<GenresBean> getGenres() {
        return genres;
    }

    public void setGenres(List<GenresBean> genres) {
        this.genres = genres;
    }

    /**
     * A book of a section (also of page/v2/change and page/v2/more); newScore is the rating shown
     * with one decimal.
     */
    public static class BooksBean {

        private String bookId;
        private String name;
        private String author;
        private String description;
        private String imgUrl;
        /**
         * Null until set, like every list here, so iterating the labels needs a null check.
         */
        private List<String> labels;
        /**
         * The raw status text, passed through without checks.
         */
        private String updateStatus;
        /**
         * A primitive double, so a rating that is never set reads 0.0 rather than null.
         */
        private double newScore;
        /**
         * Null until set, so reading its serial number needs a null check on this reference first.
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

        public double getNewScore() {
            return newScore;
        }

        public void setNewScore(double newScore) {
            this.newScore = newScore;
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
             * This class is separate from BangDanBean.LastChapterBean even though both have the
             * same single field, so an instance of one cannot stand in for the other. The value
             * defaults to 0, which is below the first chapter's 1.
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

    /**
     * A genre chip: the name shown and the genre key searched.
     */
    public static class GenresBean {

        /**
         * name and genre are separate strings, so the text shown and the key searched can differ;
         * both start null.
         */
        private String name;
        private String genre;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGenre() {
            return genre;
        }

        public void setGenre(String genre) {
            this.genre = genre;
        }
    }
}
