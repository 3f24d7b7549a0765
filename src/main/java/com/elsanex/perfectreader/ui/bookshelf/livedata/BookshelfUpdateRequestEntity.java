/*
 * Mutable holder for one bookshelf book's ids, its last chapter uuid, the time it was added and
 * its version. The constructor sets all five fields, and each field has a plain getter and setter.
 */
package com.elsanex.perfectreader.ui.bookshelf.livedata;

public class BookshelfUpdateRequestEntity {

    private String bookId;
    private String bookSourceId;

    /**
     * 书籍最后一章 uuid
     */
    private String lastChapterId;
    /**
     * 书籍添加到书架的时间
     */
    private long addTime;

    /**
     * 书籍的版本
     */
    private int version;

    /**
     * Values are stored exactly as given; nothing here rejects a null id, a zero time or a
     * negative version.
     */
    public BookshelfUpdateRequestEntity(String bookId, String bookSourceId, String lastChapterId, long addTime, int version) {
        this.bookId = bookId;
        this.bookSourceId = bookSourceId;
        this.lastChapterId = lastChapterId;
        this.addTime = addTime;
        this.version = version;
    }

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

    public String getLastChapterId() {
        return lastChapterId;
    }

    public void setLastChapterId(String lastChapterId) {
        this.lastChapterId = lastChapterId;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
