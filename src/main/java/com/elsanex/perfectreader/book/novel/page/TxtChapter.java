/*
 * Plain holder of one chapter's title, link and number, filled through its setters; nothing here
 * checks the values.
 */
package com.elsanex.perfectreader.book.novel.page;

/**
 * A chapter as the page loader holds it: its title, the link its text is fetched with, and its
 * zero-based number in reading order (the server's 1-based serial number minus one).
 */
public class TxtChapter {

    private String link;
    private String title;
    /**
     * Stored as given: setSerialNumber subtracts nothing, so the caller passes the already
     * zero-based number.
     */
    private int serialNumber;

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

    public int getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }
}
