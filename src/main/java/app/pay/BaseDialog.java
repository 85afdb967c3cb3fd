/*
 * Dialog whose window is sized during construction, before any caller can show it. Without
 * fullscreen it uses the display size from the window manager; with fullscreen it uses the display
 * metrics, with the longer side always as the width. Every constructor stores the context weakly
 * through configureWindow, and dismiss clears that reference.
 */
package app.pay;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

import player.DensityUtil;

public class BaseDialog extends Dialog {

    /**
     * Replaced on each configureWindow call and cleared on dismiss, so get() returns null after
     * dismissal.
     */
    public WeakReference<Context> contextRef;

    public BaseDialog(Context context, View view, boolean fullscreen) {
        super(context);
        setContentView(view);
        configureWindow(fullscreen, context);
    }

    public BaseDialog(Context context,View view) {
        super(context);
        setContentView(view);
        configureWindow(false, context);
    }
    public BaseDialog(Context context) {
        super(context);
        configureWindow(false, context);
    }

    public void applyImmersiveMode(View view) {
        // sticky immersive fullscreen with hidden navigation bar
        view.setSystemUiVisibility(5894);
    }

    public final void configureWindow(boolean fullscreen, Context context) {
        contextRef = new WeakReference<>(context);
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The larger metric becomes the width, so a 1080x2340 portrait reading yields a window
        // 2340 wide and 1080 tall, which is landscape in shape.
        if (fullscreen) {
            DisplayMetrics metrics = DensityUtil.getDisplayMetrics(contextRef.get());
            if (metrics.widthPixels < metrics.heightPixels) {
                lp.width = metrics.heightPixels;
                lp.height = metrics.widthPixels;
            } else {
                lp.width = metrics.widthPixels;
                lp.height = metrics.heightPixels;
            }
        } else {
            // The non-fullscreen path takes the window manager's display size as reported, with no
            // swap.
            lp.width = point.x;
            lp.height = point.y;
        }
        // Content behind the dialog is dimmed by 0.7, and the transparent background leaves only
        // the content view's own shape visible.
        lp.dimAmount = 0.7f;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Changes to the attributes object only take effect once written back here.
        getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (contextRef != null) {
            contextRef.clear();
        }
    }
}
