/*
 * Two static date helpers built on Calendar and SimpleDateFormat.
 */
package com.dravevel.android.common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date helpers: day or night now, and a calendar as text.
 */
public class DateUtil {

    /** Whether it is daytime now, from 6:00 up to 18:00 local time. */
    public static boolean isDay() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Hour 6 counts as day and hour 18 as night; for example, 17:59 is day and 18:00 is not.
        return hour >= 6 && hour < 18;
    }

    /** The calendar's time in the given SimpleDateFormat pattern, e.g. "yyyy-MM-dd HH:mm:ss SSS". */
    public static String date2Str(Calendar calendar, String pattern) {
        // A new formatter is made on every call because SimpleDateFormat is not thread-safe.
        // Locale.CHINA fixes the month and weekday names in text patterns.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }
}
