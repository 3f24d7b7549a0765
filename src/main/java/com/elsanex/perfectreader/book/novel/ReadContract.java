/*
 * Contract between a reading screen and its presenter: the presenter loads a chapter list and
 * chapter texts, and the view receives the list, completion or failure.
 */
package com.elsanex.perfectreader.book.novel;

import com.elsanex.perfectreader.book.novel.bean.BookChapterBean;
import com.elsanex.perfectreader.book.novel.page.TxtChapter;

import java.util.List;

public interface ReadContract extends BaseContract {
    interface Presenter extends BasePresenter<View> {
        void loadCategory(String bookId);
        void loadChapter(String bookId, List<TxtChapter> chapters);
    }

    interface View extends BaseView {
        void showCategory(List<BookChapterBean> bookMixAToc);
        void finishChapter();
        void errorChapter();
    }
}
