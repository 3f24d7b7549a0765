/*
 * Plain bean for a fetched chapter: name and content are null until set, change only through their
 * setters, and are not checked in any way.
 */
package com.elsanex.perfectreader.ui.book.livedata;

/**
 * Text of one chapter (novel/v1/chapter): the chapter name, equal to the name in the catalogue,
 * and its plain text with paragraphs split by newlines.
 */
public class ChapterContentLiveData {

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
