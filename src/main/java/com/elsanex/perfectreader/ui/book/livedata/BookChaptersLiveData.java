/*
 * Plain bean for a book's chapter catalogue: the book id, a version, an update time and a list of
 * nested chapter entries. Each entry has its own ids, name, position, word count and update time,
 * and every field is reached through getters and setters.
 */
package com.elsanex.perfectreader.ui.book.livedata;

import java.util.List;

/**
 * Catalogue of a book (novel/v1/chapterList). The chapters come newest first; every reader of the
 * list reverses it. updateTime is in epoch milliseconds.
 */
public class BookChaptersLiveData {

    private String bookId;
    private int version;
    private long updateTime;
    /**
     * Null until set; BookChaptersPop sorts this list by serialNumber itself instead of relying on
     * the order it arrives in.
     */
    private List<ChaptersBean> chapters;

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

    public List<ChaptersBean> getChapters() {
        return chapters;
    }

    public void setChapters(List<ChaptersBean> chapters) {
        this.chapters = chapters;
    }

    /**
     * One chapter: id fetches its text, contentId names it in a batch download (DownLoadManager
     * reads the field directly), serialNumber counts from 1.
     */
    public static class ChaptersBean {

        private String id;
        /**
         * This is the entry's only public field, so it can be changed without the setter; the
         * getter returns the same field.
         */
        public String contentId;
        private String name;
        /**
         * BookChaptersPop sorts on this value with a stable sort, so two entries that share a
         * number keep their relative order.
         */
        private int serialNumber;
        private int wordCount;
        /**
         * Stored as a long, like the book's updateTime, because epoch milliseconds run into the
         * trillions and would overflow an int, whose limit is about 2.1 billion.
         */
        private long updateTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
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
