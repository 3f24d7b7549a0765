/*
 * Holds one downloaded chapter as a mutable bean whose name and content start null and change only
 * through their setters; nothing checks or trims either value.
 */
package com.elsanex.perfectreader.download;

/**
 * One chapter of a batch download (novel/v1/content/batch): its name, as in the catalogue, and its
 * text.
 */
public class BookChaptersContent {

    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
