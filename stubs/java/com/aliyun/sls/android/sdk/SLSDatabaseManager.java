package com.aliyun.sls.android.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (stubs/): the Aliyun SLS SDK's local store of unsent log records, kept in memory for
 * the life of the process; safe to use from any thread.
 */
public final class SLSDatabaseManager {

    private static final SLSDatabaseManager INSTANCE = new SLSDatabaseManager();

    private final List<LogEntity> records = new ArrayList<>();

    private SLSDatabaseManager() {
    }

    public static SLSDatabaseManager getInstance() {
        return INSTANCE;
    }

    public synchronized void insertRecordIntoDB(LogEntity entity) {
        records.add(entity);
    }

    public synchronized List<LogEntity> queryRecordFromDB() {
        return new ArrayList<>(records);
    }
}
