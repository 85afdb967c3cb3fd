package util;

import android.util.Log;

public class Logger {
    /**
     * Defaults to false, so nothing is logged until it is set.
     */
    public static boolean debugEnabled;

    /**
     * debug log; the line is built but not written.
     */
    public static void debug(String tag, String msg) {
        if (debugEnabled) {
            String line = tag + ":" + msg;
        }
    }

    /**
     * error log.
     */
    public static void error(String tag, String msg) {
        // Error lines are written only when debug is enabled, always under the tag "ZalsaRo".
        if (debugEnabled)
            Log.e("ZalsaRo", tag + ":" + msg);
    }
}
