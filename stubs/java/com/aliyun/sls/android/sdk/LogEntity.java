package com.aliyun.sls.android.sdk;

/**
 * Stand-in (stubs/): one log record kept in the Aliyun SLS SDK's local store (SLSDatabaseManager).
 * Nothing is sent from that store here, so only what is read back (end point, store, project) is
 * kept.
 */
public class LogEntity {

    private String endPoint;
    private String store;
    private String project;

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public void setJsonString(String jsonString) {
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setTimestamp(Long timestamp) {
    }
}
