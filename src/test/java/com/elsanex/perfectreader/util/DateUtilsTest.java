/*
 * Checks DateUtils.compareDay against calendar days in a zone with daylight saving. Two times on
 * the same day must give 0, and a time on the day before must give -1, even across a 23-hour day.
 * The zone is set once before the first test and put back after the last.
 */
package com.elsanex.perfectreader.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * compareDay(saved cancel time, now) decides whether the main screen shows the licence dialog
 * again: it does only when the result is below 0 (MainRootFragment.showLicense).
 */
public class DateUtilsTest {
    /**
     * Holds the zone that was in force before the class ran; restoreZone puts it back.
     */
    private static TimeZone saved;

    @BeforeClass
    public static void zoneWithDaylightSaving() {
        // set before DateUtils is first used: its formatter takes the default zone then
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
    }

    @AfterClass
    public static void restoreZone() {
        TimeZone.setDefault(saved);
    }

    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the seconds and milliseconds, so each time is exact to the minute.
        calendar.clear();
        // Calendar months start at 0, so month 5 becomes index 4, May.
        calendar.set(year, month - 1, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    @Test
    public void onlyACancelOnAnEarlierDayShowsTheDialogAgain() throws Exception {
        assertEquals(0, DateUtils.compareDay(at(2024, 5, 20, 0, 1), at(2024, 5, 20, 23, 59)));
        // Only two minutes apart, but on different days, so the result is -1.
        assertEquals(-1, DateUtils.compareDay(at(2024, 5, 19, 23, 59), at(2024, 5, 20, 0, 1)));
        // 31 March 2024 has 23 hours in Berlin
        assertEquals(-1, DateUtils.compareDay(at(2024, 3, 31, 12, 0), at(2024, 4, 1, 12, 0)));
        // nothing saved yet: the default 0
        assertTrue(DateUtils.compareDay(0, at(2024, 5, 20, 12, 0)) < 0);
    }
}
