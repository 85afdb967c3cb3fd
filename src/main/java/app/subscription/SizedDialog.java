/*
 * Dialog whose window is sized from the default display. The constructor sets the content, then
 * applies the full display size with a transparent background and a 0.7 dim behind the window.
 */
package app.subscription;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/**
 * 设置界面宽高的Dialog
 *
 */

public class SizedDialog extends Dialog {

    public SizedDialog(@NonNull Context context, View contentView) {
        super(context);
        setContentView(contentView);
        applyWindowSize(false);
    }

    /**
     * With fitHorizontal, the longer side becomes the width. For example, a 1080x1920 display
     * gives width 1920 and height 1080. Without it, the reported size is used as is: width 1080,
     * height 1920.
     */
    public final void applyWindowSize(boolean fitHorizontal) {
        int w;
        int h;
        WindowManager wm = (WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE);
        Point point = new Point();
        Display display = wm.getDefaultDisplay();
        display.getSize(point);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (fitHorizontal) {
            if (point.x > point.y) {
                w = point.x;
                h = point.y;
            } else {
                w = point.y;
                h = point.x;
            }
            lp.width = w;
            lp.height = h;
        } else {
            lp.width = point.x;
            lp.height = point.y;
        }
        lp.dimAmount = 0.7f;

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The changed attributes are written back so the window applies the new size and dim.
        getWindow().setAttributes(lp);
    }
}
