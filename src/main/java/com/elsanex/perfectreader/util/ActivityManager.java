/*
 * Tracks live activities by the last dot-separated segment of their class name, so there is one
 * entry per class and a newer instance replaces an older one. add records an activity and
 * registers lifecycle callbacks once; those callbacks drop entries on destroy, while the finish
 * methods close tracked activities and remove them. A second map marks activities whose data has
 * changed, and isDataChanged reads and clears that mark, so each mark is reported once.
 */
package com.elsanex.perfectreader.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Activity管理类
 */
public class ActivityManager {

    /**
     * The holder class delays creating the singleton until getInstance first reads it, and class
     * initialization ensures the creation happens once.
     */
    static class ClassInstance {
        static ActivityManager sActivityManager = new ActivityManager();
    }

    public static ActivityManager getInstance() {
        return ClassInstance.sActivityManager;
    }

    private ActivityManager() {
        // The map fields have no initializers, so both are still null here and are always created.
        if (mMap == null) {
            mMap = new HashMap<>();
        }
        if (mNotifyMap == null) {
            mNotifyMap = new HashMap<>();
        }
    }

    private HashMap<String, Activity> mMap;
    private HashMap<String, Activity> mNotifyMap;
    private boolean mCallbacksRegistered;

    /**
     * Drops an activity's entries once it is destroyed, however it was closed.
     */
    private final Application.ActivityLifecycleCallbacks mLifecycleCallbacks =
            new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            String name = getStringName(activity);
            // The identity check keeps an entry that a newer instance of the same class has
            // already replaced, so destroying the old instance does not drop the new one.
            if (mMap.get(name) == activity) {
                mMap.remove(name);
            }
            if (mNotifyMap.get(name) == activity) {
                mNotifyMap.remove(name);
            }
        }
    };

    public ArrayList<Activity> getActivityList() {
        ArrayList<Activity> activities = new ArrayList<>();
        // The order follows HashMap iteration, not the order in which activities were added.
        for (String activityName : mMap.keySet()) {
            activities.add(mMap.get(activityName));
        }
        return activities;
    }

    public void add(Activity activity) {
        mMap.put(getStringName(activity), activity);
        // Callbacks are registered once, on the Application of the first activity added, so each
        // destroy event is handled only once.
        if (!mCallbacksRegistered) {
            activity.getApplication().registerActivityLifecycleCallbacks(mLifecycleCallbacks);
            mCallbacksRegistered = true;
        }
    }

    public void finishActivity(String activityName) {
        if (mMap.containsKey(activityName)) {
            Activity activity = mMap.get(activityName);
            activity.finish();
            // The entry is removed right away, so the destroy callback that arrives later finds no
            // matching entry in mMap.
            mMap.remove(activityName);
        }
    }

    public void finishActivity(Class clazz) {
        // Example: com.example.ui.ReaderActivity splits into segments whose last one,
        // ReaderActivity, matches the key that getStringName produces.
        String[] names = clazz.getName().split("\\.");
        if (names.length > 0) {
            finishActivity(names[names.length - 1]);
        }
    }

    public void finishAllActivity() {
        Iterator<String> it = mMap.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            Activity activity = mMap.get(key);
            if (activity != null) {
                activity.finish();
            }
        }
        mMap.clear();
    }

    public boolean whetherHasActivity(Class clazz) {
        String[] names = clazz.getName().split("\\.");
        if (names.length > 0) {
            String name = names[names.length - 1];
            return mMap.containsKey(name);
        }
        return false;
    }

    public void finishAllOtherActivity(String activityName) {
        HashMap<String, Activity> tempMap = new HashMap<String, Activity>();
        Iterator<String> it = mMap.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            Activity activity = mMap.get(key);
            tempMap.put(key, activity);

            // Every entry is copied first and the finished ones are taken back out, so only
            // activityName and null-valued entries survive into mMap.
            if (activity != null && !key.equals(activityName)) {
                activity.finish();
                tempMap.remove(getStringName(activity));
            }
        }
        mMap.clear();
        mMap.putAll(tempMap);
    }

    public String getStringName(Activity activity) {
        // getLocalClassName is relative to the app package, so splitting on dots keeps only the
        // final segment, which matches keys built from Class names.
        String strName = activity.getLocalClassName();
        String[] names = strName.split("\\.");
        if (names.length > 0) {
            strName = names[names.length - 1];
        }
        return strName;
    }

    private String getClassName(Class clazz) {
        String strName = null;
        String[] names = clazz.getName().split("\\.");
        if (names.length > 0) {
            strName = names[names.length - 1];
        }
        return strName;
    }

    public void setNotifyDataChangedActivity(String activityName) {
        // Only a tracked activity can be marked; unknown names are ignored.
        if (mMap.containsKey(activityName)) {
            mNotifyMap.put(activityName, mMap.get(activityName));
        }
    }

    public void setNotifyDataChangedActivity(Class clazz) {
        String[] names = clazz.getName().split("\\.");
        if (names.length > 0) {
            setNotifyDataChangedActivity(names[names.length - 1]);
        }
    }

    public boolean isDataChanged(String activityName) {
        boolean isChanged = false;
        // The mark is consumed, so a second call for the same name returns false until the mark is
        // set again.
        if (mNotifyMap.containsKey(activityName)) {
            isChanged = true;
            mNotifyMap.remove(activityName);
        }
        return isChanged;
    }

    public Activity getActivity(Class clazz) {
        String name = getClassName(clazz);
        return mMap.get(name);
    }
}
