/*
 * Base Application that keeps the application context in a static field and splits startup into
 * two phases. The constructor creates weakHandler first; onCreate then stores the context and
 * calls initResource. Only in the main process does it post message 0 with a 2000 ms delay, which
 * makes the handler call lazyInit.
 */
package com.elsanex.perfectreader.base;

import android.app.Application;
import android.content.Context;

public abstract class BaseApplication extends Application {
    private static Context sContext;
    WeakHandler weakHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before initResource, so subclasses can already use getContext() there.
        setContext(getApplicationContext());
        initResource();
        // Other processes get initResource only; lazyInit never runs in them.
        if (ProcessHelper.isMainProcess(this, this.getPackageName())) {
            if (weakHandler != null) {
                weakHandler.sendEmptyMessageDelayed(0, 2000);
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public abstract void initResource();

    public abstract void lazyInit();

    public static Context getContext() {
        // Returns null until onCreate has run.
        return sContext;
    }

    public static void setContext(Context context) {
        sContext = context;
    }

    public BaseApplication() {
        // Built in the constructor so that it already exists when onCreate posts to it; any
        // message other than 0 is ignored.
        weakHandler = new WeakHandler(msg -> {
            if (msg.what == 0) {
                lazyInit();
            }
            return false;
        });
    }

}
