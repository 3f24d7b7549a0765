/*
 * Mutable bean for one book as received, with the latest chapter as its own nested bean. Every
 * field is private behind a getter and setter except isAddSelected. Text and list fields stay null
 * and numeric fields stay zero until set, so a partly filled book is still a usable object.
 */
package com.elsanex.perfectreader.ui.book.livedata;

import java.util.List;

/**
 * A book as the server describes it (novel/v1/cover, page/v2/modal, user/v1/history and the books
 * of the explore feed). updateStatus is "SERIALIZE" or "FINISH"; newScore is the rating shown with
 * one decimal, userScore and bookUserScore are reader counts. isAddSelected is not from the
 * server: the history list marks with it the books added to a book list.
 */
public class BookDetailLiveData {

    private String bookId;
    private String bookSourceId;
    private String name;
    private String author;
    private String description;
    private String imgUrl;
    private String genre;
    private String subGenre;
    private String gender;
    private String cpName;
    /**
     * Null until set, so code that iterates the labels needs to check for null first.
     */
    private List<String> labels;
    /**
     * Kept as the raw string rather than an enum, so a value other than the two known ones passes
     * through unchanged.
     */
    private String updateStatus;
    private int wordCount;
    /**
     * A double, so the rating keeps its fraction, for example 8.6; a rating that is never set
     * reads 0.0, not null.
     */
    private double newScore;
    /**
     * These reader counts are held as doubles, so printing one directly shows a trailing fraction,
     * for example 1520.0 for 1520. BangDanBean keeps its counts as boxed Double instead.
     */
    private double userScore;
    private double bookUserScore;
    private int version;
    /**
     * Null until set, so a book without a latest chapter needs a null check before its name or
     * serial number is read.
     */
    private LastChapterBean lastChapter;

    /**
     * Public and outside the getter and setter scheme; a new instance starts false, so a book
     * stays unmarked until something sets this flag.
     */
    public boolean isAddSelected;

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

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getSubGenre() {
        return subGenre;
    }

    public void setSubGenre(String subGenre) {
        this.subGenre = subGenre;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCpName() {
        return cpName;
    }

    public void setCpName(String cpName) {
        this.cpName = cpName;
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

    public int getWordCount() {
        return wordCount;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public double getNewScore() {
        return newScore;
    }

    public void setNewScore(double newScore) {
        this.newScore = newScore;
    }

    public double getUserScore() {
        return userScore;
    }

    public void setUserScore(double userScore) {
        this.userScore = userScore;
    }

    public double getBookUserScore() {
        return bookUserScore;
    }

    public void setBookUserScore(double bookUserScore) {
        this.bookUserScore = bookUserScore;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public LastChapterBean getLastChapter() {
        return lastChapter;
    }

    public void setLastChapter(LastChapterBean lastChapter) {
        this.lastChapter = lastChapter;
    }

    /**
     * The latest chapter; updateTime is in epoch milliseconds.
     */
    public static class LastChapterBean {

        private String id;
        private String name;
        /**
         * serialNumber and wordCount are primitives, so a chapter that lacks them reads 0.
         */
        private int serialNumber;
        private int wordCount;
        /**
         * Held as a long because epoch milliseconds exceed the int limit of about 2.1 billion.
         */
        private long updateTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(int serialNumber) {
            this.serialNumber = serialNumber;
        }

        public int getWordCount() {
            return wordCount;
        }

        public void setWordCount(int wordCount) {
            this.wordCount = wordCount;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
