/*
 * Reads screen size from the display metrics and measures the navigation bar. A bar is detected by
 * comparing the display's real size with its usable size, and only then is its height read from
 * the platform dimen resource. getScreenHeight can add that height, and the min/max helpers
 * compare the width against this bar-inclusive height.
 */
package app.permission;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtils {
    //获取屏幕原始尺寸高度，包括虚拟功能键高度
    public static int getScreenHeight(Context context, boolean containNavigationHeight) {
        int heightPixels = context.getResources().getDisplayMetrics().heightPixels;
        if (containNavigationHeight) {
            // Each call re-queries the WindowManager and the resources; nothing is cached.
            heightPixels += getNavigationBarHeight(context);
        }
        return heightPixels;
    }

    //获取屏幕宽度
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    //判断是否显示虚拟键盘
    public static boolean hasNavigationBar(Context context) {
        WindowManager windowManager = getWindowManager(context);
        Display d = windowManager.getDefaultDisplay();
        Point realDisplaySize = new Point();
        Point displaySize = new Point();
        d.getSize(displaySize);
        d.getRealSize(realDisplaySize);
        // Any difference on either axis counts as a bar. For example, a real size of 1080x2340
        // against a usable size of 1080x2210 returns true.
        return realDisplaySize.x != displaySize.x || realDisplaySize.y != displaySize.y;
    }

    //获取虚拟键盘高度
    public static int getNavigationBarHeight(Context context) {
        if (!hasNavigationBar(context)) {
            return 0;
        }
        Resources resources = context.getResources();
        // If the platform defines no such dimen, getIdentifier returns 0 and the lookup below
        // throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int navigationheight = resources.getDimensionPixelSize(resourceId);
        return navigationheight;
    }

    public static int getMinScreenSize(Context context) {
        // The width is taken as reported, while the height includes the bar. For example, width
        // 1080 with height 2210+130 gives 1080.
        if (getScreenWidth(context) < getScreenHeight(context, true)) {
            return getScreenWidth(context);
        } else {
            return getScreenHeight(context, true);
        }
    }

    public static int getMaxScreenSize(Context context) {
        if (getScreenWidth(context) > getScreenHeight(context, true)) {
            return getScreenWidth(context);
        } else {
            return getScreenHeight(context, true);
        }
    }

}
