/*
 * Formats the current time, parses date strings to epoch millis, rounds a number up to whole
 * minutes, and shifts a Date by the local zone offset. Each method builds its own formatter
 * instead of sharing one.
 */
package util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DurationFormatter {
    public static String nowString() {
        // The fixed GMT+08 zone makes the result independent of the device zone, and the
        // zero-padded pattern lets callers compare these strings lexically in time order.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        Date now = new Date();
        return dateFormat.format(now);
    }

    public static long parseMillis(String date) throws ParseException {
        // Unlike nowString, this parses in the device's default zone.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.parse(date).getTime();
    }

    public static String toMillisString(String date) throws ParseException {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return String.valueOf(dateFormat.parse(date).getTime());
    }

    // return 4 for 200 / 60
    public static int minutesRoundedUp(String millis) {
        try {
            int duration = Integer.parseInt(millis);
            // Rounds up: 120 gives 2 and 121 gives 3. A non-numeric string is caught below and
            // gives 0.
            if (duration % 60 == 0) {
                return duration / 60;
            } else {
                return (duration / 60) + 1;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String formatTimestamp(String ts) {
        if (ts.isEmpty()) {
            return "";
        }
        // Drops any fractional part, so "123.9" becomes "123" before Long.valueOf parses it.
        if (ts.contains(".")) {
            ts = ts.substring(0, ts.indexOf("."));
            Logger.error("ts",  ts);
        }
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long timestamp = Long.valueOf(ts);
        return dateFormat.format(new Date(timestamp));
    }

    public static Date stripTimeZoneOffset(Date date) {
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTimeInMillis(date.getTime());
        // Subtracting the zone and daylight offsets moves the instant so that its UTC fields show
        // local wall-clock time; at a zone of UTC+8 the result is 8 hours earlier.
        int offset = gc.get(Calendar.ZONE_OFFSET) + gc.get(Calendar.DST_OFFSET);
        gc.add(Calendar.MILLISECOND, -offset);
        return new Date(gc.getTimeInMillis());
    }
}
