/*
 * Reads device facts: the first space-separated token of the build display string, and the default
 * locale's language code, which isChinese tests for containing "zh".
 */
package util;

import android.os.Build;

import java.util.Locale;

public class DeviceUtils2 {

    public static String getDisplayVersion() {
        return Build.DISPLAY.toString().split(" ")[0];
    }

    public static boolean isChinese() {
        String language = getLanguage2();
        return language.contains("zh");
    }

    public static String getLanguage2() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage();
    }
}
