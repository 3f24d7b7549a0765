package com.aliyun.sls.android.sdk.core.callback;

import com.aliyun.sls.android.sdk.LogException;

/**
 * Stand-in (stubs/): the answer of an asynchronous Aliyun SLS request.
 */
public interface CompletedCallback<Request, Result> {

    void onSuccess(Request request, Result result);

    void onFailure(Request request, LogException exception);
}
