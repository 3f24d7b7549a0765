/*
 * Plain holder of one book's fields, filled through setters and read through getters, with the
 * newest chapter nested as LastChapterBean. Nothing is checked or computed here: unset strings and
 * lastChapter stay null, and unset numbers stay 0.
 */
package com.elsanex.perfectreader.ui.bookshelf.livedata;

/**
 * A book of the server shelf (page/v1/store) and of the recommendation lists (search/v1/recommend,
 * user/v1/like).
 */
public class BookshelfLiveData {

    /**
     * bookId and bookSourceId are separate keys, and neither is derived from the other here.
     */
    private String bookId;
    private String bookSourceId;
    private String name;
    private String author;
    private String description;
    private String imgUrl;
    private String genre;
    /**
     * Kept as a raw string; no set of allowed values is checked here.
     */
    private String updateStatus;
    /**
     * Defaults to 0 when never set, so 0 cannot be told apart from a missing value.
     */
    private int version;
    /**
     * Null until setLastChapter is called, so callers must check it before reading its fields.
     */
    private LastChapterBean lastChapter;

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

    public String getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(String updateStatus) {
        this.updateStatus = updateStatus;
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
         * serialNumber and wordCount are ints that default to 0 when unset.
         */
        private int serialNumber;
        private int wordCount;
        /**
         * A long, because epoch milliseconds outgrow an int: 2^31 ms is under 25 days. The Book
         * table of BookstoreDB_Impl has a column of the same name typed TEXT, not INTEGER.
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
