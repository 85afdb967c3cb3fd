/*
 * Maps the default display's current rotation to the matching ActivityInfo orientation constant.
 */
package util;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.Surface;
import android.view.WindowManager;

/**
 * Reads the screen's current orientation as an ActivityInfo.SCREEN_ORIENTATION_* value.
 */
public class DeviceUtils {

    public static int getScreenOrientation(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        switch (windowManager.getDefaultDisplay().getRotation()) {
            // Rotations are read as turns from portrait: 90 is landscape and 270 is reverse
            // landscape. ROTATION_0 and any other value fall to portrait, whatever the device's
            // natural orientation.
            case Surface.ROTATION_90:
                return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            case Surface.ROTATION_180:
                return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
            case Surface.ROTATION_270:
                return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            default:
                return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
    }
}
