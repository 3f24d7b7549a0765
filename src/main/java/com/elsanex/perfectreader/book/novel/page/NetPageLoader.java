/*
 * Turns the CollBookBean's chapter list into TxtChapters, decides per chapter whether its text is
 * on disk, and opens that text as a UTF-8 reader for the PageLoader base. When a range of chapters
 * is wanted, only those without a file are passed to the listener, in one batch.
 */
package com.elsanex.perfectreader.book.novel.page;

import com.elsanex.perfectreader.book.novel.bean.BookChapterBean;
import com.elsanex.perfectreader.book.novel.bean.CollBookBean;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The page loader of a book from the server: its chapters are the book's catalogue, their texts
 * the files BookRepository keeps; a text that is not there yet is asked for through
 * OnPageChangeListener.requestChapters (the reader fetches it and then opens the chapter).
 */
public class NetPageLoader extends PageLoader {

    NetPageLoader(PageView pageView, CollBookBean collBook) {
        super(pageView, collBook);
    }

    @Override
    public void refreshChapterList() {
        // A null list means the catalogue has not been set on the bean yet; nothing is prepared
        // and no chapter is opened.
        List<BookChapterBean> beans = mCollBook.getBookChapters();
        if (beans == null) {
            return;
        }
        List<TxtChapter> chapters = new ArrayList<>(beans.size());
        for (BookChapterBean bean : beans) {
            TxtChapter chapter = new TxtChapter();
            chapter.setLink(bean.getLink());
            chapter.setTitle(bean.getTitle());
            // Stored one lower than the catalogue's number, so catalogue chapter 1 becomes 0.
            chapter.setSerialNumber(bean.getSerialNumber() - 1);
            chapters.add(chapter);
        }
        // The new list replaces the old one whole, and the flag marks it usable for the base
        // class.
        mChapterList = chapters;
        isChapterListPrepare = true;
        if (mPageChangeListener != null) {
            // The listener gets the catalogue before any chapter is opened.
            mPageChangeListener.onCategoryFinish(mChapterList);
        }
        // A list that comes again (a collected book's, then the server's) leaves the open
        // chapter as it is.
        if (getPageStatus() != STATUS_FINISH) {
            openChapter();
        }
    }

    @Override
    protected boolean hasChapterData(TxtChapter chapter) {
        // A text counts as present when its file exists, whatever its size; the file is found by
        // book id and title, the same pair saveChapterInfo writes under.
        return FileUtils.getChapterFile(mCollBook.get_id(), chapter.getTitle()).exists();
    }

    @Override
    protected BufferedReader getChapterReader(TxtChapter chapter) throws IOException {
        // Opens the same file hasChapterData checks; a missing file throws FileNotFoundException.
        return new BufferedReader(new InputStreamReader(new FileInputStream(
                FileUtils.getChapterFile(mCollBook.get_id(), chapter.getTitle())), StandardCharsets.UTF_8));
    }

    @Override
    protected void loadChapters(int start, int count) {
        List<TxtChapter> wanted = new ArrayList<>();
        // The end is clamped to the list size, so a range past the last chapter is cut: start 98
        // and count 5 with 100 chapters checks only 98 and 99.
        for (int i = start; i < Math.min(start + count, mChapterList.size()); i++) {
            if (!hasChapterData(mChapterList.get(i))) {
                wanted.add(mChapterList.get(i));
            }
        }
        // Nothing is requested when every chapter in the range is on disk or no listener is set.
        if (!wanted.isEmpty() && mPageChangeListener != null) {
            mPageChangeListener.requestChapters(wanted);
        }
    }
}
