package com.priderio.shequ.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. "withTime" formats are "yyyy-MM-dd HH:mm:ss" (a string without seconds is read
 * too), the others "yyyy-MM-dd".
 */
public class DateFormatUtils {
    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_TIME_NO_SECONDS = "yyyy-MM-dd HH:mm";

    /** Milliseconds for a date ("yyyy-MM-dd") or date-time string; 0 when it cannot be read. */
    public static long str2Long(String dateStr, boolean withTime) {
        if (dateStr == null) {
            return 0;
        }
        String[] patterns = withTime ? new String[]{DATE_TIME, DATE_TIME_NO_SECONDS} : new String[]{DATE};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                format.setLenient(false);
                return format.parse(dateStr.trim()).getTime();
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return 0;
    }

    /** The date ("yyyy-MM-dd") or date-time of a time in milliseconds. */
    public static String long2Str(long timeMillis, boolean withTime) {
        return new SimpleDateFormat(withTime ? DATE_TIME : DATE, Locale.CHINA).format(new Date(timeMillis));
    }

    /** Minutes from t1 to t2 (both in milliseconds). */
    public static long getTimeDifference(long t1, long t2) {
        return (t2 - t1) / 60000;
    }

    /** Today's day of the week, 0 = Sunday … 6 = Saturday. */
    public static int getWeekCount() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * A message time for a list: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd" earlier this year,
     * else "yyyy-MM-dd".
     */
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        boolean sameYear = now.get(Calendar.YEAR) == then.get(Calendar.YEAR);
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        String pattern;
        if (sameYear && days == 0) {
            pattern = "HH:mm";
        } else if (sameYear && days == 1) {
            pattern = "昨天 HH:mm";
        } else if (sameYear) {
            pattern = "MM-dd";
        } else {
            pattern = DATE;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
