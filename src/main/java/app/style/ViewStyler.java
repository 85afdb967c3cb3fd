package app.style;

import android.content.res.Resources;

/**
 * Sizes from the 1080 px wide design, scaled to the width of this screen.
 */
public class ViewStyler {

    private static final float DESIGN_WIDTH = 1080f;

    public static int scaleSize(int designPx) {
        // For example, 540 design px on a 720 px wide screen gives 360.
        return Math.round(designPx * Resources.getSystem().getDisplayMetrics().widthPixels / DESIGN_WIDTH);
    }
}
