package app.vod.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import app.player.url.ScreenUtils;

/**
 * Dialog whose window is sized to the display, dimmed behind and given a transparent background.
 */
public class FullScreenDialog extends Dialog {
    public FullScreenDialog(Context context) {
        super(context);
        sizeWindow(false);
    }

    /**
     * Pass the decor view of a window that is already showing. With sticky immersive, bars swiped
     * into view hide again by themselves.
     */
    public void applyImmersiveFlags(View decorView) {
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        // Hide the nav bar and status bar
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
        );

    }

    public FullScreenDialog(Context context, View layout) {
        super(context);
        setContentView(layout);
        sizeWindow(false);
    }

    /**
     * final because the constructors call it, and an override could otherwise run before subclass
     * fields exist. false takes Display.getSize, which can leave out system bars. true takes the
     * ScreenUtils values.
     */
    public final void sizeWindow(boolean useFullScreenSize) {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        if (useFullScreenSize) {
            //set full screen width,height
            layoutParams.width = ScreenUtils.getScreenWidth(getContext());
            layoutParams.height = ScreenUtils.getScreenHeight(getContext(), true);
        } else {
            layoutParams.width = point.x;
            layoutParams.height = point.y;

        }
        layoutParams.dimAmount = 0.7f;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Attributes edited on the returned object only take effect once they are set back on the
        // window.
        getWindow().setAttributes(layoutParams);
    }

}
