package com.elsanex.perfectreader.book.novel.bean;

/**
 * One catalogue entry of a book as the reader holds it. link is the id the chapter text is fetched
 * with; contentId is the id of the batch download (the ten-argument constructor leaves it null);
 * start and end are offsets into a local text and stay 0 for books from the server.
 */
public class BookChapterBean {

    private String id;
    private String contentId;
    private String link;
    private String title;
    private String taskName;
    private boolean unreadble;
    private String bookId;
    private long start;
    private long end;
    private int wordCount;
    private int serialNumber;

    public BookChapterBean(String id, String link, String title, String taskName, boolean unreadble,
                           String bookId, long start, long end, int wordCount, int serialNumber) {
        this(id, null, link, title, taskName, unreadble, bookId, start, end, wordCount, serialNumber);
    }

    public BookChapterBean(String id, String contentId, String link, String title, String taskName,
                           boolean unreadble, String bookId, long start, long end, int wordCount,
                           int serialNumber) {
        this.id = id;
        this.contentId = contentId;
        this.link = link;
        this.title = title;
        this.taskName = taskName;
        this.unreadble = unreadble;
        this.bookId = bookId;
        this.start = start;
        this.end = end;
        this.wordCount = wordCount;
        this.serialNumber = serialNumber;
    }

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

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public boolean isUnreadble() {
        return unreadble;
    }

    public void setUnreadble(boolean unreadble) {
        this.unreadble = unreadble;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }
}
