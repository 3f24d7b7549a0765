package com.aliyun.sls.android.sdk.core.auth;

/**
 * Stand-in (stubs/): temporary (STS) credentials of the Aliyun SLS log client. No log service is
 * reached here, so they are held and never sent.
 */
public class StsTokenCredentialProvider {

    private final String accessKeyId;
    private final String accessKeySecret;
    private final String securityToken;

    public StsTokenCredentialProvider(String accessKeyId, String accessKeySecret, String securityToken) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
    }
}
