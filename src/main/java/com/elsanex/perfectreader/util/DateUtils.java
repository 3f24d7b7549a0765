/*
 * Date helpers: a count of calendar days between two timestamps, and a coarse Chinese "time ago"
 * label.
 */
package com.elsanex.perfectreader.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private static SimpleDateFormat dateFormatYMD = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private static final long minute = 60 * 1000;// 1分钟
    private static final long hour = 60 * minute;// 1小时
    private static final long day = 24 * hour;// 1天
    /**
     * Months and years have fixed lengths of 31 and 372 days, so the labels are approximate.
     */
    private static final long month = 31 * day;// 月
    private static final long year = 12 * month;// 年

    /**
     * 比较两个时间戳相差的天数
     *
     * @throws ParseException
     */
    public static int compareDay(long time1, long time2) throws ParseException {
        // Formatting to yyyy-MM-dd and parsing back drops the time of day, giving local midnight;
        // so 23:50 yesterday and 00:10 today differ by 1, and the result is positive when time1
        // falls on the later date.
        Date mDate1 = dateFormatYMD.parse(dateFormatYMD.format(time1));
        Date mDate2 = dateFormatYMD.parse(dateFormatYMD.format(time2));
        if (mDate1 != null && mDate2 != null) {
            // Rounded, since a day with a daylight-saving change is 23 or 25 hours long.
            long gap = Math.round((mDate1.getTime() - mDate2.getTime()) / (24 * 60 * 60 * 1000d));
            return (int) gap;
        } else {
            throw new ParseException("时间转换错误", 0);
        }
    }

    /***
     * 获取多少时间前
     */
    public static String getDateBeforeNow(Date date) {
        if (date == null) return null;
        return getDateBeforeNow(date.getTime());
    }

    /***
     * 获取多少时间前
     */
    public static String getDateBeforeNow(long date) {
        long diff = new Date().getTime() - date;

        // The comparisons are strict, so exactly one hour gives "60分钟前", and a future date gives
        // the just-now text.
        if (diff > year) {
            return (diff / year) + "年前";
        } else if (diff > month) {
            return (diff / month) + "个月前";
        } else if (diff > day) {
            return (diff / day) + "天前";
        } else if (diff > hour) {
            return (diff / hour) + "个小时前";
        } else if (diff > minute) {
            return (diff / minute) + "分钟前";
        } else return "刚刚";
    }
}
