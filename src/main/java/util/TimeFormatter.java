/*
 * Formats the current time in GMT+08 using any pattern, and checks whether the current HH:mm falls
 * strictly between two HH:mm strings.
 */
package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeFormatter {

    public static String formatNow(String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        long time = System.currentTimeMillis();
        return dateFormat.format(new Date(time));
    }

    // HH:mm
    public static boolean isNowBetween(String start, String stop) {
        boolean between = false;

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

            String now = formatNow("HH:mm");

            // All three values are parsed from HH:mm with the same formatter, so they land on the
            // same day and only the hour and minute are compared.
            Date d_start = sdf.parse(start);
            Date d_stop = sdf.parse(stop);
            Date d_now = sdf.parse(now);


            // Both ends are excluded, and a range that crosses midnight, such as 23:00 to 01:00,
            // never matches. An unparseable input leaves the result false.
            if ((d_now.getTime() > d_start.getTime())
                    && (d_now.getTime() < d_stop.getTime())) {
                between = true;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return between;
    }
}
