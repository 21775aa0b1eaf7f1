package com.dravevel.android.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Date and duration text for the travel-assistant screens.
 */
public class TimerUtils {

    /** Labels for a day difference from today: 0 today, 1 tomorrow, 2 the day after. */
    public static Map<Integer, String> todyMap = new HashMap<Integer, String>();

    /** Week-day names by Calendar.DAY_OF_WEEK, 1 (Sunday) to 7 (Saturday). */
    public static Map<Integer, String> weekMap = new HashMap<Integer, String>();

    static {
        todyMap.put(0, "今天");
        todyMap.put(1, "明天");
        todyMap.put(2, "后天");

        weekMap.put(Calendar.SUNDAY, "周日");
        weekMap.put(Calendar.MONDAY, "周一");
        weekMap.put(Calendar.TUESDAY, "周二");
        weekMap.put(Calendar.WEDNESDAY, "周三");
        weekMap.put(Calendar.THURSDAY, "周四");
        weekMap.put(Calendar.FRIDAY, "周五");
        weekMap.put(Calendar.SATURDAY, "周六");
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** A duration in seconds as hours and minutes, e.g. "5400" gives "1小时30分钟" and "600" gives "10分钟". */
    public static String format(String seconds) {
        long minutes = Long.parseLong(seconds) / 60;
        if (minutes < 60) {
            return minutes + "分钟";
        }
        return minutes / 60 + "小时" + minutes % 60 + "分钟";
    }

    /** Whole calendar days from today to the date: 0 for today, 1 for tomorrow, -1 for yesterday. */
    public static int getDaydifference(Date date) {
        Calendar today = startOfDay(new Date());
        Calendar day = startOfDay(date);
        long millis = day.getTimeInMillis() - today.getTimeInMillis();
        // Rounded, so a day that is 23 or 25 hours long across a clock change still counts as one.
        return (int) Math.round(millis / (24 * 60 * 60 * 1000.0));
    }

    private static Calendar startOfDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }
}
