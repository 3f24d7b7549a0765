package com.aliyun.sls.android.sdk;

/**
 * Stand-in (stubs/): settings of the Aliyun SLS log client (timeouts, concurrency, retries,
 * caching, network). No log service is reached here, so they are not kept.
 */
public class ClientConfiguration {

    public void setConnectionTimeout(int connectionTimeout) {
    }

    public void setSocketTimeout(int socketTimeout) {
    }

    public void setMaxConcurrentRequest(int maxConcurrentRequest) {
    }

    public void setMaxErrorRetry(int maxErrorRetry) {
    }

    public void setCachable(Boolean cachable) {
    }

    public void setConnectType(NetworkPolicy connectType) {
    }

    /** Networks logs may be sent over. */
    public enum NetworkPolicy {
        WWAN_OR_WIFI
    }
}
