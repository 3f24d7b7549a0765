/*
 * Sends key-value logs to an Alibaba Cloud Log Service store and reports the outcome through a
 * Handler that writes it to logcat. setupSLSClient must run before asyncUploadLog, since the
 * upload dereferences logClient, which stays null until then. insertLogToDB instead writes a fixed
 * record into the SDK's local database and then lists the stored records from a background thread.
 */
package com.elsanex.perfectreader.util;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.aliyun.sls.android.sdk.ClientConfiguration;
import com.aliyun.sls.android.sdk.LOGClient;
import com.aliyun.sls.android.sdk.LogEntity;
import com.aliyun.sls.android.sdk.LogException;
import com.aliyun.sls.android.sdk.SLSDatabaseManager;
import com.aliyun.sls.android.sdk.SLSLog;
import com.aliyun.sls.android.sdk.core.auth.StsTokenCredentialProvider;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.model.LogGroup;
import com.aliyun.sls.android.sdk.request.PostLogRequest;
import com.aliyun.sls.android.sdk.result.PostLogResult;
import com.elsanex.perfectreader.App;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadLog {
    /**
     * The endpoint, project and store name that asyncUploadLog posts to; project and logStore are
     * also written into the local database record.
     */
    private String endpoint = "http://cn-beijing.log.aliyuncs.com/";
    private String project = "haodu-book";
    private String logStore = "book_click";
    public LOGClient logClient;
    private String source_ip = "";
    private static final int HANDLER_MESSAGE_UPLOAD_FAILED = 9;
    private static final int HANDLER_MESSAGE_UPLOAD_SUCCESS = 10;
    /**
     * A Handler built without a Looper binds to the Looper of the thread that constructs
     * UploadLog, so the object must be created on a thread with a Looper, such as the main thread,
     * and its messages are handled there.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_MESSAGE_UPLOAD_SUCCESS:
                    Log.d("AliLogUp - Success", "上传成功");
                    break;
                case HANDLER_MESSAGE_UPLOAD_FAILED:
                    Log.d("AliLogUp - Failed", String.valueOf(msg.obj));
                    break;
                // 获取到来源IP
                case 1530101:
                    source_ip = (String)msg.obj;
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    };

    /**
     * Each call builds a new client from the given temporary STS credentials and replaces
     * logClient.
     */
    public void setupSLSClient(String accessKeyId, String accessKeySecret, String securityToken) {
        StsTokenCredentialProvider stsTokenCredentialProvider = new StsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        conf.setCachable(false); //是否支持缓存
        conf.setConnectType(ClientConfiguration.NetworkPolicy.WWAN_OR_WIFI);//wifi和移动网络均可上传
        SLSLog.enableLog();
        logClient = new LOGClient(App.getContext(), endpoint, stsTokenCredentialProvider, conf);
    }

    /**
     * Each map entry becomes one field of a single log, keyed by the key's toString; the call
     * returns at once and the outcome arrives later as a handler message.
     */
    public void asyncUploadLog(HashMap<Object, Object> map) {
        LogGroup logGroup = new LogGroup(logStore, "");
        com.aliyun.sls.android.sdk.model.Log log = new com.aliyun.sls.android.sdk.model.Log();

        for (Map.Entry<Object, Object> entry : map.entrySet()) {
            // Concatenating with "" turns a null value into the text "null"; a null key throws
            // NullPointerException.
            log.PutContent(entry.getKey().toString(), "" + entry.getValue());
        }
        logGroup.PutLog(log);

        try {
            PostLogRequest request = new PostLogRequest(project, logStore, logGroup);
            // A LogException thrown while submitting is only printed, so no handler message is
            // sent for it.
            logClient.asyncPostLog(request, new CompletedCallback<PostLogRequest, PostLogResult>() {
                @Override
                public void onSuccess(PostLogRequest request, PostLogResult result) {
                    // Message.obtain(handler) targets the handler, so the result is logged on the
                    // handler's thread rather than on the thread running the callback.
                    Message msg = Message.obtain(handler);
                    msg.what = HANDLER_MESSAGE_UPLOAD_SUCCESS;
                    msg.sendToTarget();
                }

                @Override
                public void onFailure(PostLogRequest request, LogException exception) {
                    Message msg = Message.obtain(handler);
                    msg.what = HANDLER_MESSAGE_UPLOAD_FAILED;
                    // The failure message may be null. The handler logs it as text.
                    msg.obj = exception.getMessage();
                    msg.sendToTarget();
                }
            });
        } catch (LogException e) {
            e.printStackTrace();
        }
    }

    public void insertLogToDB() {
        LogEntity logEntity = new LogEntity();
        // Every call stores the same fixed JSON payload; only the timestamp, taken from the
        // current time in milliseconds, changes.
        logEntity.setEndPoint("cn-hangzhou.sls.aliyuncs.com");
        String testJsonString = "{\"__topic__\":\"sls test\",\"__logs__\":[{\"content\":\"this is a log\",\"__time__\":1529466139,\"current time \":\"1529466139\"}],\"__source__\":\"203.0.113.10\"}";
        logEntity.setJsonString(testJsonString);
        logEntity.setStore(logStore);
        logEntity.setProject(project);
        Date date = new Date();
        logEntity.setTimestamp(new Long(date.getTime()));
        SLSDatabaseManager manager = SLSDatabaseManager.getInstance();
        // When no database manager is available the insert is skipped, but the thread below still
        // starts.
        if (manager != null) {
            manager.insertRecordIntoDB(logEntity);
        }
        // Each call starts a new thread that reads the stored records and logs the endpoint, store
        // and project of each; any exception in it is caught and printed.
        Thread t = new Thread(() -> {
            try {
                List<LogEntity> list = SLSDatabaseManager.getInstance().queryRecordFromDB();
                for (LogEntity entity : list) {
                    SLSLog.logInfo("logEntity:{\n" + "endPoint: " + entity.getEndPoint()
                            + ",\n" + "logStore: " + entity.getStore()
                            + ",\n" + "Project: " + entity.getProject()
                            + "}");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        t.start();
    }
}
