/*
 * Downloads every chapter of a book. getChapterList fetches the chapter list and splits it into
 * batches of 30 content ids. start then requests each batch's content and saves every chapter
 * through BookRepository. Events go to an optional DownLoadCallback, which must be set before
 * getChapterList so that none are missed. chapterSize and cycles count the chapters and batches
 * received across the asynchronous replies, and bookId holds the book of the latest getChapterList
 * call. A book id is added to the "cacheBookId" preference map once its list arrives, and getCache
 * reads that map.
 */
package com.elsanex.perfectreader.download;

import android.content.Context;

import com.ixnovan.base.retrofit.call.AppCall;
import com.ixnovan.base.retrofit.call.Callback;
import com.ixnovan.base.retrofit.convert.AppRespEntity;
import com.elsanex.perfectreader.App;
import com.elsanex.perfectreader.book.novel.page.BookRepository;
import com.elsanex.perfectreader.book.novel.page.FileUtils;
import com.elsanex.perfectreader.book.novel.page.SharedPreUtils;
import com.elsanex.perfectreader.http.RetrofitFactory;
import com.elsanex.perfectreader.ui.book.livedata.BookChaptersLiveData;
import com.elsanex.perfectreader.util.NetUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DownLoadManager {
    private String bookId;
    private Context mContext;
    private DownLoadCallback downLoadCallback;
    /**
     * Total chapters received so far across batch replies; it equals the chapter count once the
     * last batch has landed.
     */
    private int chapterSize = 0;
    /**
     * Number of batch replies received so far, divided by the rounded-up batch count to give the
     * progress percent.
     */
    private int cycles = 0;
    private boolean isPause = false;
    private HashMap hashMap = new HashMap();

    public DownLoadManager(Context context) {
        this.mContext = context;
        FileUtils.getFolder(FileUtils.sdcardPathDir);
    }

    public DownLoadManager setDownLoadCallback(DownLoadCallback downLoadCallback) {
        this.downLoadCallback = downLoadCallback;
        return this;
    }

    /**
     * Reports onDownLoading, stops with onDownError("NoInternet") when NetUtils reports no
     * network, and otherwise requests the chapter list asynchronously; the result arrives in
     * onResponse or onFailure.
     */
    public void getChapterList(final String bookId) {
        this.bookId = bookId;
        if (downLoadCallback != null) {
            downLoadCallback.onDownLoading(bookId);
        }
        if (NetUtils.getAPNType(mContext) == NetUtils.NONE) {
            if (downLoadCallback != null) {
                downLoadCallback.onDownError("NoInternet");
            }
            return;
        }
        AppCall<BookChaptersLiveData> call = RetrofitFactory.getInstance().createBook().getBookChapters(bookId);
        call.enqueue(new Callback<BookChaptersLiveData>() {
            @Override
            public void onResponse(AppCall<BookChaptersLiveData> call, AppRespEntity<BookChaptersLiveData> response) {
                if (response.getBody().getModel() != null) {
                    if (downLoadCallback != null) {
                        downLoadCallback.downLoadStart(bookId);
                        // The counters are reset only when a callback is set, because the code in
                        // start that updates and reads them also runs only then.
                        chapterSize = 0;
                        cycles = 0;
                    }
                    setCache(bookId);
                    // Example: 65 chapters gives 65 / 30.0 = 2.17, which is rounded up to 3
                    // batches of 30, 30 and 5.
                    double d = response.getBody().getModel().getChapters().size() / 30.0;
                    double cycle = Math.ceil(d);//取进一法

                    List<BookChaptersLiveData.ChaptersBean> list = new ArrayList<>();
                    BookChaptersLiveData BookChaptersLiveData = response.getBody().getModel();
                    for (int i = 0; i < BookChaptersLiveData.getChapters().size(); i++) {
                        list.add(BookChaptersLiveData.getChapters().get(i));
                        // A batch is sent when it holds 30 ids or at the last chapter, so the
                        // shorter final batch is still sent. printList turns the ids into a string
                        // before list is cleared and reused. With an empty chapter list no batch
                        // is sent, and neither onDownFinish nor onProgressUpdate fires.
                        if (30 == list.size() || i == BookChaptersLiveData.getChapters().size() - 1) {
                            printList(list, BookChaptersLiveData.getChapters().size(), cycle);
                            list.clear();
                        }
                    }
                }
            }

            @Override
            public void onFailure(AppCall<BookChaptersLiveData> call, Throwable t) {
                super.onFailure(call, t);
                if (downLoadCallback != null) {
                    downLoadCallback.onDownFailed(t);
                }
            }
        });
    }

    /**
     * Joins the batch's contentIds with commas, so ids 4, 7 and 9 become "4,7,9"; the substring
     * drops the trailing comma, which requires a non-empty list, and the caller only passes
     * non-empty lists.
     */
    private void printList(List<BookChaptersLiveData.ChaptersBean> list, int size, double cycle) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            buffer.append(list.get(i).contentId + ",");
        }
        String string = buffer.substring(0, buffer.length() - 1);
        start(string, size, cycle);
    }

    /**
     * bookId is captured before the request, because a later getChapterList call can replace the
     * field before this reply arrives.
     */
    void start(String str, final int size, final double cycle) {
        final String requestBookId = bookId;
        RetrofitFactory.getInstance().createBook().getChapterContent(str).enqueue(new Callback<List<BookChaptersContent>>() {
            @Override
            public void onResponse(AppCall<List<BookChaptersContent>> call, AppRespEntity<List<BookChaptersContent>> response) {
                if (response.getBody().getModel() != null) {
                    cycles++;
                    if (downLoadCallback != null) {
                        chapterSize = chapterSize + response.getBody().getModel().size();
                        // Finish is reported once the received chapter count reaches the list
                        // size; earlier replies report a percent instead, e.g. the 2nd of 3
                        // batches gives (int)(2 / 3.0 * 100) = 66.
                        if (chapterSize == size) {
                            downLoadCallback.onDownFinish("");
                        } else {
                            downLoadCallback.onProgressUpdate((int) (cycles / cycle * 100));
                        }
                    }
                    // Each chapter is saved by name under the bookId held when this batch was
                    // requested.
                    for (int i = 0; i < response.getBody().getModel().size(); i++)
                        BookRepository.getInstance(App.getContext()).
                                saveChapterInfo(requestBookId, response.getBody().getModel().get(i).getName(),
                                        response.getBody().getModel().get(i).getContent());
                }
            }

            @Override
            public void onFailure(AppCall<List<BookChaptersContent>> call, Throwable t) {
                super.onFailure(call, t);
                if (downLoadCallback != null) {
                    downLoadCallback.onDownFailed(t);
                }
            }
        });

    }

    /**
     * Reads the "cacheBookId" map from shared preferences, marks bookId true and writes the whole
     * map back.
     */
    private void setCache(String bookId) {
        HashMap<String, Boolean> hashMap = SharedPreUtils.getInstance(mContext).getMap("cacheBookId");
        hashMap.put(bookId, true);
        SharedPreUtils.getInstance(mContext).setMap("cacheBookId", hashMap);
    }

    /**
     * Returns true only if bookId is a key of the stored map, whatever its Boolean value; a null
     * map means no book has been recorded.
     */
    public boolean getCache(String bookId) {
        HashMap<String, Boolean> hashMap = SharedPreUtils.getInstance(mContext).getMap("cacheBookId");
        if (hashMap == null) {
            return false;
        } else {
            for (String key : hashMap.keySet()) {
                if (key.equals(bookId)) {
                    return true;
                }
            }
        }
        return false;
    }
}
