/*
 * Page record whose fields are package-private, so code in this package fills them directly; only
 * position and title can be read from outside it.
 */
package com.elsanex.perfectreader.book.novel.page;

import java.util.ArrayList;
import java.util.List;

/**
 * One laid-out page of a chapter: its position in the chapter, the chapter's title, and its
 * lines. The first titleLines lines are the chapter title (only on the first page); a line that
 * ends a paragraph ends with '\n'.
 */
public class TxtPage {

    int position;
    String title;
    int titleLines;
    List<String> lines = new ArrayList<>();

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
