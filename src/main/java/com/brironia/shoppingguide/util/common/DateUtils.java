/*
 * Splits a millisecond time into its month and day numbers as strings.
 */
package com.brironia.shoppingguide.util.common;

import java.util.Calendar;

/**
 * Month and day of a time in milliseconds, in the default time zone, without leading zeros.
 */
public final class DateUtils {
    private DateUtils() {
    }

    public static String getMonth(long millis) {
        // Calendar.MONTH counts from 0, so one is added: January gives "1".
        return String.valueOf(calendar(millis).get(Calendar.MONTH) + 1);
    }

    public static String getDay(long millis) {
        return String.valueOf(calendar(millis).get(Calendar.DAY_OF_MONTH));
    }

    private static Calendar calendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }
}
