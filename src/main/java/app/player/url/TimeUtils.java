/*
 * Time helpers for program-guide times: the weekday name of a yyyy-MM-dd date taken from string
 * resources, the current or a shifted date in any pattern, and checks of the current HH:mm against
 * guide times.
 */
package app.player.url;

import android.content.Context;

import com.zalsaro.mobile.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
    public static String getWeekday(String date, Context context) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String[] weekDays = {context.getString(R.string.live_sunday), context.getString(R.string.live_monday), context.getString(R.string.live_tuesday), context.getString(R.string.live_wednesday), context.getString(R.string.live_thursday), context.getString(R.string.live_friday), context.getString(R.string.live_saturday)};
        Calendar cal = Calendar.getInstance();
        try {
            // When parsing fails, the calendar keeps the current time, so today's weekday is
            // returned.
            cal.setTime(sdf.parse(date));
        } catch (ParseException e) {

            e.printStackTrace();
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives an index
        // into weekDays, which starts at Sunday; Saturday gives index 6.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) w = 0;
        return weekDays[w];
    }

    public static String formatCurrent(String format) {
        DateFormat sdf = new SimpleDateFormat(format);
        long date = System.currentTimeMillis();
        return sdf.format(new Date(date));
    }


    public static String formatDaysFromToday(int days, String format) {
        Calendar cal = Calendar.getInstance();
        // The calendar is lenient by default, so day 365 plus 1 in a non-leap year becomes day 1
        // of the next year; negative days count back.
        cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) + days);
        Date date = cal.getTime();
        DateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    public static boolean isBeforeNow(String epgTime1) {
        try {
            DateFormat sdf = new SimpleDateFormat("HH:mm");
            String currentTime = TimeUtils.formatCurrent("HH:mm");
            Date date1 = sdf.parse(epgTime1);
            Date date2 = sdf.parse(currentTime);

            // Both times are parsed onto the same day, so only the hour and minute are compared;
            // an equal minute counts, so "09:00" gives true at 09:00.
            return date2.getTime() >= date1.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isInRange(String epgTime1, String epgTime2) {
        try {
            DateFormat sdf = new SimpleDateFormat("HH:mm");
            String currentTime = TimeUtils.formatCurrent("HH:mm");
            Date dateStart = sdf.parse(epgTime1);
            Date dateEnd = sdf.parse(epgTime2);
            Date dateNow = sdf.parse(currentTime);

            // The start is inclusive and the end exclusive; a range that crosses midnight, such as
            // "23:00" to "01:00", never matches, and a parse failure gives false.
            return dateNow.getTime() >= dateStart.getTime() && dateNow.getTime() < dateEnd.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }
}
