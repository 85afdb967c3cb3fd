package com.zalsaro.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Converts between millisecond times and their text in a date pattern.
 */
public class DateUtils {
    private static final String DEFAULT_TIME_PATTERN = "yyyy-MM-dd HH:mm";
    private static final String DEFAULT_DATE_PATTERN = "yyyy-MM-dd";

    public static String convertLongToTime(long time) {
        return convertLongToTime(time, DEFAULT_TIME_PATTERN);
    }

    public static String convertLongToTime(long time, String pattern) {
        // A fresh SimpleDateFormat is made per call, as one instance is not thread-safe; the
        // device's locale and time zone apply.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static long convertTimeToLong(String time) {
        // Date-only pattern, so the result is local midnight of that day.
        return convertTimeToLong(time, DEFAULT_DATE_PATTERN);
    }

    /**
     * Text that does not match the pattern gives 0.
     */
    public static long convertTimeToLong(String time, String pattern) {
        try {
            // parse(String) fails only when the start of the text does not match; trailing text is
            // ignored.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /** Time stamp for a captured image's file name, to the second. */
    public static String getImgTime() {
        return convertLongToTime(System.currentTimeMillis(), "yyyyMMdd_HHmmss");
    }
}
