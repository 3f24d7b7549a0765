package com.aliyun.sls.android.sdk.core.auth;

/**
 * Stand-in (stubs/): temporary (STS) credentials of the Aliyun SLS log client. No log service is
 * reached here, so they are not kept.
 */
public class StsTokenCredentialProvider {

    public StsTokenCredentialProvider(String accessKeyId, String accessKeySecret, String securityToken) {
    }
}
