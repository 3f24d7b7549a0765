package com.aliyun.sls.android.sdk;

import android.content.Context;

import com.aliyun.sls.android.sdk.core.auth.StsTokenCredentialProvider;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.request.PostLogRequest;
import com.aliyun.sls.android.sdk.result.PostLogResult;

/**
 * Stand-in (stubs/): the Aliyun SLS log client, with no log service behind it. asyncPostLog
 * accepts the log group: it writes it to SLSLog (logcat, when enabled) and answers onSuccess at
 * once; nothing goes over the network.
 */
public class LOGClient {

    private final String endpoint;

    public LOGClient(Context context, String endpoint, StsTokenCredentialProvider credentialProvider,
                     ClientConfiguration configuration) {
        this.endpoint = endpoint;
    }

    public void asyncPostLog(PostLogRequest request,
                             CompletedCallback<PostLogRequest, PostLogResult> callback) throws LogException {
        if (request == null || request.getLogGroup() == null) {
            throw new LogException("no log group to post");
        }
        SLSLog.logInfo("post to " + endpoint + " " + request.getProject() + "/" + request.getLogStore()
                + ": " + request.getLogGroup().toJsonString());
        // onSuccess runs on the caller's thread before asyncPostLog returns, whereas the Aliyun
        // SLS SDK posts in the background and calls back later.
        callback.onSuccess(request, new PostLogResult());
    }
}
