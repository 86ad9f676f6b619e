package com.priderio.shequ.bracelet.widget;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the health pages. Timestamps are epoch seconds unless a method says otherwise;
 * all dates are in the phone's time zone.
 */
public class DateTimeUtils {

    private static final String DAY = "yyyy-MM-dd";

    /** Today plus dayOffset days as "yyyy-MM-dd"; getTomorrow(1) is tomorrow. */
    public static String getTomorrow(int dayOffset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, dayOffset);
        return format(c.getTime(), DAY);
    }

    /** Epoch seconds of date read with pattern, as text; "0" when it cannot be read. */
    public static String getTimestamp(String date, String pattern) {
        try {
            return String.valueOf(new SimpleDateFormat(pattern, Locale.US).parse(date).getTime() / 1000);
        } catch (ParseException | RuntimeException e) {
            return "0";
        }
    }

    /** Monday of this week plus dayOffset days, "yyyy-MM-dd"; (0) is this week's Monday. */
    public static String getWeekStartDay(int dayOffset) {
        return format(monday(dayOffset).getTime(), DAY);
    }

    /** Monday of this week plus dayOffset days, "yyyy-MM-dd"; (6) is this week's Sunday. */
    public static String getWeekEndDay(int dayOffset) {
        return format(monday(dayOffset).getTime(), DAY);
    }

    /** Start of the first day of the month monthsBack months ago, in seconds. */
    public static int getTimesMonthmorning(int monthsBack) {
        Calendar c = dayStart(Calendar.getInstance());
        c.add(Calendar.MONTH, -monthsBack);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return seconds(c);
    }

    /** Start of the last day of the month monthsBack months ago, in seconds. */
    public static int getTimesMonthnight(int monthsBack) {
        Calendar c = dayStart(Calendar.getInstance());
        c.add(Calendar.MONTH, -monthsBack);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return seconds(c);
    }

    /** Start of 1 January of the year yearsBack years ago, in seconds. */
    public static int getTimesYearmorning(int yearsBack) {
        Calendar c = dayStart(Calendar.getInstance());
        c.add(Calendar.YEAR, -yearsBack);
        c.set(Calendar.DAY_OF_YEAR, 1);
        return seconds(c);
    }

    /** Start of 31 December of the year yearsBack years ago, in seconds. */
    public static int getTimesYearnight(int yearsBack) {
        Calendar c = dayStart(Calendar.getInstance());
        c.add(Calendar.YEAR, -yearsBack);
        c.set(Calendar.DAY_OF_YEAR, c.getActualMaximum(Calendar.DAY_OF_YEAR));
        return seconds(c);
    }

    /** Seconds as "yyyy-MM-dd" (month range). */
    public static String times6(String seconds) {
        return format(new Date(Long.parseLong(seconds) * 1000), DAY);
    }

    /** Seconds as "yyyy-MM-dd" (year range). */
    public static String times7(String seconds) {
        return format(new Date(Long.parseLong(seconds) * 1000), DAY);
    }

    /** Seconds as "yyyy-MM-dd HH:mm" (time of a reading). */
    public static String times3(int seconds) {
        return format(new Date(seconds * 1000L), "yyyy-MM-dd HH:mm");
    }

    /** "yyyy-MM-dd HH:mm" in milliseconds; 0 when it cannot be read. */
    public static long dateToLongone(String dateTime) {
        return parse(dateTime, "yyyy-MM-dd HH:mm");
    }

    /** "yyyy-MM-dd" in milliseconds; 0 when it cannot be read. */
    public static long dateToLongtow(String date) {
        return parse(date, DAY);
    }

    private static Calendar monday(int dayOffset) {
        Calendar c = dayStart(Calendar.getInstance());
        int fromMonday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DAY_OF_MONTH, dayOffset - fromMonday);
        return c;
    }

    private static Calendar dayStart(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static int seconds(Calendar c) {
        return (int) (c.getTimeInMillis() / 1000);
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    private static long parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(text).getTime();
        } catch (ParseException | RuntimeException e) {
            return 0;
        }
    }
}
