package com.aliyun.sls.android.sdk.result;

/**
 * Stand-in (stubs/): the result of a put log request; it carries nothing the app reads.
 */
public class PostLogResult {
}
