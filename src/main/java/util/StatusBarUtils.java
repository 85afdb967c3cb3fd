/*
 * Switches status bar icons to dark or makes the status bar transparent. applyDarkStatusBar first
 * tries the MIUI reflection path, then the Meizu one, then the standard light-status-bar flag on
 * Android M and later. On the first success it sets that flag with fullscreen layout and returns a
 * code for the path that worked. The vendor methods return false when reflection throws, which is
 * what lets the fallback chain move on.
 */
package util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    /**
     * Meizu Flyme
     */
    public static boolean setMeizuDarkIcon(Window window, boolean darkIcon) {
        // Works on WindowManager.LayoutParams by reflection: a static field supplies the dark-icon
        // bit, which is then set or cleared in the instance's meizuFlags field.
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The null target works because the flag is read from a static field.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (darkIcon) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The changed params take effect only once they are set back on the window.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * MIUI
     */
    public static boolean setMiuiDarkIcon(Window window, boolean darkIcon) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // For a static field the argument to getInt is ignored, so passing the class
                // works.
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (darkIcon) {
                    // Both calls pass darkModeFlag as the second argument; the first is
                    // darkModeFlag to turn dark mode on and 0 to turn it off.
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag); // Dark text
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag); // Light text
                }
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * Returns 1 for MIUI, 2 for Meizu, 3 for Android M and above, 0 if not applied.
     */
    public static int applyDarkStatusBar(Activity activity) {
        int result = 0;
        int currentapiVerson = Build.VERSION.SDK_INT;
        if (setMiuiDarkIcon(activity.getWindow(), true)) {
            result = 1;
            // The vendor call alone does not change the layout, so the standard flags are applied
            // as well; SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN lets content draw under the status bar.
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (setMeizuDarkIcon(activity.getWindow(), true)) {
            result = 2;
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else
        {
            // On other systems below Android M nothing is changed, and 0 is returned.
            if (currentapiVerson >= Build.VERSION_CODES.M) {
                result = 3;
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
        return result;
    }

    @TargetApi(19)
    public static void setTransparentStatusBar(final Activity activity) {

        Window window = activity.getWindow();

        // setStatusBarColor only applies when FLAG_TRANSLUCENT_STATUS is cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, which is why these steps come before the color
        // call.
        window.clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        );
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

}
