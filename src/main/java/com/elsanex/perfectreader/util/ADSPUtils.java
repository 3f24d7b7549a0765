/*
 * Keeps a daily ad show count and an ad stage in private SharedPreferences, with a saved timestamp
 * deciding when a new day starts at 03:00. Each setter first stamps the current time. Reads, and
 * writes that ask for it, run isNeedReset, and when the last save is at or before the latest 03:00
 * they set the count back to 0 and the stage to 1.
 */
package com.elsanex.perfectreader.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ADSPUtils {
    private static SimpleDateFormat simpleDateFormatToSS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    private static SharedPreferences getDefaultSP(Context context, boolean isWriteStates) {
        // resetCount writes with isWriteStates false, so a reset cannot trigger another reset
        // check inside itself.
        if (isWriteStates && isNeedReset(context)) resetCount(context);
        return context.getSharedPreferences("perfect_reader_default_sp_name", Context.MODE_PRIVATE);
    }

    private static SharedPreferences getDefaultSP(Context context) {
        return getDefaultSP(context, false);
    }

    public static int getADShowTimes(Context context) {
        return getDefaultSP(context, true).getInt("perfect_reader_shared_preference_key_ad_show_times", 0);
    }

    public static void setADShowTimes(Context context, int times, boolean isWriteStates) {
        setLastSavedTimestamp(context);
        // The timestamp was refreshed just above, so a reset check made here sees the current time
        // and does not fire.
        getDefaultSP(context, isWriteStates).edit().putInt("perfect_reader_shared_preference_key_ad_show_times", times).apply();
    }

    public static int getADStage(Context context) {
        return getDefaultSP(context, true).getInt("perfect_reader_shared_preference_key_ad_stage", 1);
    }

    public static void setADStage(Context context, int stage, boolean isWriteStates) {
        setLastSavedTimestamp(context);
        getDefaultSP(context, isWriteStates).edit().putInt("perfect_reader_shared_preference_key_ad_stage", stage).apply();
    }

    public static String getLastSavedTimestamp(Context context) {
        // With no saved value the default is the current time, so a fresh install does not reset
        // on its first read.
        return getDefaultSP(context).getString("perfect_reader_shared_preference_key_ad_last_saved_time_stamp", String.valueOf(System.currentTimeMillis()));
    }

    public static void setLastSavedTimestamp(Context context) {
        getDefaultSP(context).edit().putString("perfect_reader_shared_preference_key_ad_last_saved_time_stamp", String.valueOf(System.currentTimeMillis())).apply();
    }

    public static void resetCount(Context context) {
        setADShowTimes(context, 0, false);
        setADStage(context, 1, false);
    }

    /**
     * True when the last save was at or before the most recent 03:00; before 03:00 that is
     * yesterday's.
     */
    public static boolean isNeedReset(Context context) {
        boolean isNeedReset = false;
        // Example: at 02:00 on the 5th, subtracting 3 hours lands on the 4th, so the boundary is
        // 03:00 on the 4th; at 10:00 on the 5th the boundary is 03:00 on the 5th.
        String todayMorning3AMTime = simpleDateFormat.format(new Date(System.currentTimeMillis() - 3 * 60 * 60 * 1000L)) + " 03:00:00";

        try {
            Date date = simpleDateFormatToSS.parse(todayMorning3AMTime);
            long lastSaveTime = Long.parseLong(getLastSavedTimestamp(context));
            if (date != null && lastSaveTime <= date.getTime()) isNeedReset = true;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isNeedReset;
    }
}
