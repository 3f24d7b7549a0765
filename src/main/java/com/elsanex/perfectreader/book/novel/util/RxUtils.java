/*
 * Moves a Single's work onto RxJava's io scheduler and its result onto the Android main thread,
 * through a scheduler built on a Handler of the main looper.
 */
package com.elsanex.perfectreader.book.novel.util;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx helpers of the reader.
 */
public class RxUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Each task is posted to the main looper's queue, so it runs after whatever is already queued
     * there.
     */
    private static final Scheduler MAIN_THREAD = Schedulers.from(MAIN::post);

    /**
     * Works on the io threads and answers on the main thread.
     */
    public static <T> SingleSource<T> toSimpleSingle(Single<T> upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(MAIN_THREAD);
    }
}
