/*
 * Formats a millisecond duration as MM:SS under one hour and HH:MM:SS up to 99 hours, clamping
 * anything longer to 99:59:59.
 */
package app.permission;

public class TimeFormatter2 {
    public static String formatDuration(long mil) {
        // Truncates to whole seconds. For example, 3723000 ms gives 3723 s, which becomes
        // 01:02:03.
        int duration = (int) (mil / 1000);
        int temp;
        if (duration <= 0) {
            return "00:00";
        } else if (duration / 60 < 60) {
            temp = duration / 60;
            int second = duration % 60;
            return twoDigits(temp) + ":" + twoDigits(second);
        } else if (duration / 60 / 60 > 99) {
            return "99:59:59";
        } else {
            temp = duration / 60 / 60;
            int minute = duration / 60 % 60;
            int second = duration - (temp * 3600) - (minute * 60);
            return twoDigits(temp) + ":" + twoDigits(minute) + ":" + twoDigits(second);
        }
    }

    public static String twoDigits(int n) {
        return (n >= 0 && n < 10) ? "0" + Integer.toString(n) : "" + n;
    }
}
