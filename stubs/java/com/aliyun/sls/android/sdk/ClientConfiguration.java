package com.aliyun.sls.android.sdk;

/**
 * Stand-in (stubs/): settings of the Aliyun SLS log client (timeouts, concurrency, retries,
 * caching, network). No log service is reached here, so they are only kept.
 */
public class ClientConfiguration {

    private int connectionTimeout;
    private int socketTimeout;
    private int maxConcurrentRequest;
    private int maxErrorRetry;
    private Boolean cachable;
    private NetworkPolicy connectType;

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public void setMaxConcurrentRequest(int maxConcurrentRequest) {
        this.maxConcurrentRequest = maxConcurrentRequest;
    }

    public void setMaxErrorRetry(int maxErrorRetry) {
        this.maxErrorRetry = maxErrorRetry;
    }

    public void setCachable(Boolean cachable) {
        this.cachable = cachable;
    }

    public void setConnectType(NetworkPolicy connectType) {
        this.connectType = connectType;
    }

    /** Networks logs may be sent over. */
    public enum NetworkPolicy {
        WWAN_OR_WIFI
    }
}
