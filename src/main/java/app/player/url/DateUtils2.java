/*
 * Formats dates as strings with SimpleDateFormat in the default locale and time zone: the current
 * moment, a given Date, or the time passed since a wall-clock timestamp. A new formatter is built
 * on each call, so no formatter is shared between threads.
 */
package app.player.url;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils2 {

    public static String formatNow(String format) {
        Date date = new Date();
        return format2(date, format);
    }

    public static String currentTime() {
        return formatNow("HH:mm:ss");
    }

    public static String currentDateTimeFileName() {
        return formatNow("yyyyMMdd_HHmmss");
    }

    public static String elapsedTime(long uptime) {
        return formatElapsed(uptime, "HH:mm:ss");
    }

    public static String format2(Date date, String format) {
        SimpleDateFormat yearMonthDayFormat = new SimpleDateFormat(format);
        return yearMonthDayFormat.format(date);
    }

    public static String formatElapsed(long begin, String format) {
        // begin is compared with new Date(), so it must be epoch milliseconds; the difference is
        // formatted as a moment after the epoch, so with a UTC zone 90,000 ms gives 00:01:30.
        long duration = (new Date()).getTime() - begin;
        Date date = new Date(duration);

        SimpleDateFormat yearMonthDayFormat = new SimpleDateFormat(format);
        return yearMonthDayFormat.format(date);
    }

    public static String formatDate(Date date) {
        return format2(date, "yyyy-MM-dd");
    }


}
