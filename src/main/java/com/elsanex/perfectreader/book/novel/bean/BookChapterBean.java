/*
 * Immutable chapter value: the constructors take the full set of catalogue fields, keep four and
 * expose them through getters. BookRepository stores instances as Gson JSON, so only these four
 * fields reach the stored list, and it matches chapters by link.
 */
package com.elsanex.perfectreader.book.novel.bean;

/**
 * One catalogue entry of a book as the reader holds it. link is the id the chapter text is fetched
 * with. Of what the callers hand in, only the book, link, title and number are read back; the
 * ids, the download batch (contentId), the task, the readable flag, the offsets into a local text
 * and the word count are not kept.
 */
public class BookChapterBean {

    /**
     * The key BookRepository merges stored chapters on; two chapters with the same link collapse
     * into one.
     */
    private String link;
    private String title;
    private String bookId;
    /**
     * Kept as handed in; NetPageLoader subtracts one from it when it builds its TxtChapter.
     */
    private int serialNumber;

    public BookChapterBean(String id, String link, String title, String taskName, boolean unreadble,
                           String bookId, long start, long end, int wordCount, int serialNumber) {
        // The shorter form passes a null contentId; both end in the same four assignments.
        this(id, null, link, title, taskName, unreadble, bookId, start, end, wordCount, serialNumber);
    }

    public BookChapterBean(String id, String contentId, String link, String title, String taskName,
                           boolean unreadble, String bookId, long start, long end, int wordCount,
                           int serialNumber) {
        this.link = link;
        this.title = title;
        this.bookId = bookId;
        this.serialNumber = serialNumber;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getBookId() {
        return bookId;
    }

    public int getSerialNumber() {
        return serialNumber;
    }
}
