/*
 * Reads screen sizes in pixels from the context's display metrics and can add the navigation bar
 * height. hasNavigationBar compares the real display size with the usable size.
 * getNavigationBarHeight reads the framework's navigation_bar_height dimension only when that
 * comparison finds a difference. The min and max helpers use the height with the bar included.
 */
package app.player.url;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    public static int getScreenHeight(Context context, boolean includeNavigationBar) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // With heightPixels 1920 and a 126-pixel bar, the height including the bar is 2046.
        if (includeNavigationBar)
            return displayMetrics.heightPixels + getNavigationBarHeight(context);
        else
            return displayMetrics.heightPixels;
    }


    public static int getMinScreenSize(Context context) {
        // Ties go to the height; a 1080 by 1920 screen with no bar gives 1080 here and 1920 from
        // getMaxScreenSize.
        if (ScreenUtils.getScreenWidth(context) < ScreenUtils.getScreenHeight(context,true)) {
            return ScreenUtils.getScreenWidth(context);
        } else {
            return ScreenUtils.getScreenHeight(context,true);
        }
    }

    public static int getMaxScreenSize(Context context) {
        if (ScreenUtils.getScreenWidth(context) > ScreenUtils.getScreenHeight(context,true)) {
            return ScreenUtils.getScreenWidth(context);
        } else {
            return ScreenUtils.getScreenHeight(context,true);
        }
    }

    public static WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public static boolean hasNavigationBar(Context context) {
        WindowManager windowManager = getWindowManager(context);
        Display d = windowManager.getDefaultDisplay();

        Point realDisplaySize = new Point();
        Point displaySize = new Point();

        d.getSize(displaySize);
        d.getRealSize(realDisplaySize);

        // A difference in either dimension between the real size and the usable size counts as a
        // bar.
        return realDisplaySize.x != displaySize.x || realDisplaySize.y != displaySize.y;
    }

    public static int getNavigationBarHeight(Context context) {
        if (!hasNavigationBar(context))
            return 0;

        Resources resources = context.getResources();
        // If the framework has no such dimension the id is 0, and getDimensionPixelSize throws
        // Resources.NotFoundException.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");

        return resources.getDimensionPixelSize(resourceId);
    }

}
