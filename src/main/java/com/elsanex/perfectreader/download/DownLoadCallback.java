/*
 * Receives download events from DownLoadManager, which passes a book id, an error text, a progress
 * percent or the failing Throwable.
 */
package com.elsanex.perfectreader.download;

public interface DownLoadCallback {
    void downLoadStart(String bookId);

    void onDownLoading(String bookId);

    void onDownFinish(String bookId);

    void onDownError(String text);

    void onProgressUpdate(int progress);

    void onDownFailed(Throwable throwable);
}
