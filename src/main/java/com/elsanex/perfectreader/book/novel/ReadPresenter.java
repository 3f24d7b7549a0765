/*
 * Fetches a book's chapter list and chapter texts from RetrofitFactory's book service and passes
 * the results to the attached view, if one is attached. loadCategory reverses the server's chapter
 * order and converts each entry to a BookChapterBean for showCategory. loadChapter fetches and
 * stores the first requested chapter, then, if a second was requested, fetches and stores that one
 * before finishChapter. Callbacks run after the request returns, so each one checks mView for null
 * before using it.
 */
package com.elsanex.perfectreader.book.novel;

import com.ixnovan.base.retrofit.call.AppCall;
import com.ixnovan.base.retrofit.call.Callback;
import com.ixnovan.base.retrofit.convert.AppRespEntity;
import com.elsanex.perfectreader.App;
import com.elsanex.perfectreader.book.novel.bean.BookChapterBean;
import com.elsanex.perfectreader.book.novel.page.BookRepository;
import com.elsanex.perfectreader.book.novel.page.TxtChapter;
import com.elsanex.perfectreader.http.RetrofitFactory;
import com.elsanex.perfectreader.ui.book.livedata.BookChaptersLiveData;
import com.elsanex.perfectreader.ui.book.livedata.ChapterContentLiveData;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.reactivestreams.Subscription;

public class ReadPresenter extends RxPresenter<ReadContract.View> implements ReadContract.Presenter {
    private static final String TAG = "ReadPresenter";
    private Subscription mChapterSub;

    @Override
    public void loadCategory(String bookId) {
        RetrofitFactory.getInstance().createBook().getBookChapters(bookId).enqueue(new Callback<BookChaptersLiveData>() {
            @Override
            public void onResponse(AppCall<BookChaptersLiveData> call, AppRespEntity<BookChaptersLiveData> response) {
                BookChaptersLiveData model = response.getBody().getModel();
                List<BookChapterBean> bookMixAToc = new ArrayList<>();
                // Reverses the model's own list in place, so a response listing A, B, C yields
                // beans C, B, A.
                Collections.reverse(model.getChapters());
                for (BookChaptersLiveData.ChaptersBean chapter : model.getChapters()) {
                    // Each bean gets a new random UUID, so reloading the same book gives different
                    // values there; null, true and the two zero longs are fixed.
                    BookChapterBean testBookBean = new BookChapterBean(
                            UUID.randomUUID().toString(),
                            chapter.getId(),
                            chapter.getName(),
                            null,
                            true,
                            model.getBookId(),
                            0L,
                            0L,
                            chapter.getWordCount(),
                            chapter.getSerialNumber()
                    );
                    bookMixAToc.add(testBookBean);
                }
                if (mView != null) {
                    mView.showCategory(bookMixAToc);
                }
            }

            @Override
            public void onFailure(AppCall<BookChaptersLiveData> call, Throwable t) {
                // Defers to Callback's default handling only; the view is not notified.
                super.onFailure(call, t);
            }
        });


    }

    @Override
    public void loadChapter(final String bookId, final List<TxtChapter> bookChapters) {
        // 取消之前的章节请求
        if (mChapterSub != null) {
            mChapterSub.cancel();
        }

        // bookChapters must be non-empty, because its first element is read without a size check.
        final ArrayDeque<String> titles = new ArrayDeque<>(bookChapters.size());
        // Chapter 0 is fetched first and chapter 1 only after it answers. A chapter the server
        // does not have (no model) is reported as an error.
        RetrofitFactory.getInstance().createBook().getBookChapterContent(bookChapters.get(0).getLink())
                .enqueue(new Callback<ChapterContentLiveData>() {
            @Override
            public void onResponse(AppCall<ChapterContentLiveData> call, AppRespEntity<ChapterContentLiveData> response) {
                ChapterContentLiveData firstData = response.getBody().getModel();
                // Returning here skips the save and the second request.
                if (firstData == null) {
                    if (mView != null) {
                        mView.errorChapter();
                    }
                    return;
                }
                // Saved before the second request, so a later failure still leaves this chapter
                // stored.
                BookRepository.getInstance(App.getContext())
                        .saveChapterInfo(bookId, firstData.getName(), firstData.getContent());
                // Only the first two entries are fetched; any further chapters in the list are not
                // requested.
                if (bookChapters.size() >= 2) {
                    RetrofitFactory.getInstance().createBook().getBookChapterContent(bookChapters.get(1).getLink())
                            .enqueue(new Callback<ChapterContentLiveData>() {
                        @Override
                        public void onResponse(AppCall<ChapterContentLiveData> call, AppRespEntity<ChapterContentLiveData> response) {
                            titles.poll();
                            ChapterContentLiveData chapterData = response.getBody().getModel();
                            // Unlike the first chapter, a missing model here is skipped and still
                            // ends in finishChapter.
                            if (chapterData != null) {
                                BookRepository.getInstance(App.getContext()).saveChapterInfo(bookId,
                                        chapterData.getName(), chapterData.getContent());
                            }

                            // 完成章节
                            if (mView != null) {
                                mView.finishChapter();
                            }
                            titles.poll();
                        }

                        @Override
                        public void onFailure(AppCall<ChapterContentLiveData> call, Throwable t) {
                            // A network failure on the second chapter also reports finishChapter,
                            // because the first one is already saved.
                            super.onFailure(call, t);
                            // 完成章节
                            if (mView != null) {
                                mView.finishChapter();
                            }
                        }
                    });
                    // Keeps the single-chapter completion below from running a second time.
                    return;
                }

                titles.poll();
                // 完成章节
                if (mView != null) {
                    mView.finishChapter();
                }
                titles.poll();
            }

            @Override
            public void onFailure(AppCall<ChapterContentLiveData> call, Throwable t) {
                // A failed first request reports errorChapter after Callback's default handling.
                super.onFailure(call, t);
                if (mView != null) {
                    mView.errorChapter();
                }
            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
