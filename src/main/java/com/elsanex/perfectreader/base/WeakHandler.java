/*
 * Wraps a Handler bound to the main looper, so delayed messages are handled on the main thread
 * whichever thread sends them.
 */
package com.elsanex.perfectreader.base;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread handler that passes its messages to a {@link Handler.Callback}.
 */
public class WeakHandler {

    private final Handler handler;

    public WeakHandler(Handler.Callback callback) {
        handler = new Handler(Looper.getMainLooper(), callback);
    }

    public boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        // Returns false when the message could not be queued.
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }
}
