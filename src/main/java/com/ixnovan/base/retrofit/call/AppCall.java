/*
 * A one-method interface: enqueue starts the request and reports through the given Callback.
 */
package com.ixnovan.base.retrofit.call;

/**
 * A request of the app's back end. Its callback gets the whole envelope (code, message, model)
 * on the main thread.
 */
public interface AppCall<T> {

    void enqueue(Callback<T> callback);
}
