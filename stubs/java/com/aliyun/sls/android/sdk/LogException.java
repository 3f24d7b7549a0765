package com.aliyun.sls.android.sdk;

/**
 * Stand-in (stubs/): the Aliyun SLS SDK's failure of a log request.
 */
public class LogException extends Exception {

    public LogException(String message) {
        super(message);
    }
}
