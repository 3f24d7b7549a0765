/*
 * Base for AppCall answers: subclasses must handle every envelope that arrives, whatever its code.
 * They may override onFailure, which by default only logs the throwable under the tag AppCall.
 */
package com.ixnovan.base.retrofit.call;

import android.util.Log;

import com.ixnovan.base.retrofit.convert.AppRespEntity;

/**
 * Answer of an {@link AppCall}: onResponse gets every envelope the server sends, whatever its
 * code; onFailure a request that got no envelope (no network, an HTTP error, a body that does not
 * parse).
 */
public abstract class Callback<T> {

    public abstract void onResponse(AppCall<T> call, AppRespEntity<T> response);

    public void onFailure(AppCall<T> call, Throwable t) {
        Log.w("AppCall", "request failed", t);
    }
}
