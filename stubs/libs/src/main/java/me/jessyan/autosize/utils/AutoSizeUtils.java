// Stand-in for AndroidAutoSize (me.jessyan.autosize), written from the app's callers.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Same rounding as AndroidAutoSize: (int) of the pixel value plus 0.5f.
 */
public final class AutoSizeUtils {
    private AutoSizeUtils() {
    }

    /** dp to pixels with the context's current density, rounded to the nearest pixel. */
    public static int dp2px(Context context, float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
