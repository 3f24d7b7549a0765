/*
 * Finds out whether the current process is the app's main process.
 */
package com.elsanex.perfectreader.base;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

public class ProcessHelper {

    /**
     * Finds the current process name by matching this pid against the running app processes.
     * Returns null when the service is unavailable, when no entry matches, or when any exception
     * is thrown.
     */
    public static String getCurrentProcessName(Context context) {
        try {
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager == null) {
                return null;
            }

            List<ActivityManager.RunningAppProcessInfo> processInfoList = activityManager.getRunningAppProcesses();
            if (processInfoList != null) {
                for (ActivityManager.RunningAppProcessInfo appProcess : processInfoList) {
                    if (appProcess != null && appProcess.pid == pid) {
                        return appProcess.processName;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isMainProcess(Context context, String packageName) {
        // An empty package name gives nothing to compare against, so the check answers true.
        if (TextUtils.isEmpty(packageName)) {
            return true;
        }

        String mainProcessName = getCurrentProcessName(context.getApplicationContext());
        if (TextUtils.isEmpty(mainProcessName)) {     // 取不到进程名时视为主进程
            return true;
        }

        // Example: package "com.app" against process "com.app:push" gives false, since a secondary
        // process name has a suffix after the package name.
        return packageName.equals(mainProcessName);
    }
}
