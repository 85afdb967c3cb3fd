/*
 * Switches the given activity's window between full-screen immersive mode and a normal layout by
 * setting system UI visibility flags on its decor view. Both methods do nothing when the activity
 * is null, and the handler created on the main looper is kept but not used by either method.
 */
package app.permission;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * 沉浸式模式
 */
public class ImmersiveModeHelper {
    private Activity activity;
    private Handler handler = null;

    public ImmersiveModeHelper(Activity activity) {
        handler = new Handler(Looper.getMainLooper());
        this.activity = activity;
    }

    /**
     * 进入沉浸式模式
     */
    public void enterImmersiveMode() {
        if (activity == null) {
            return;
        }
        // Hides both status and navigation bars; IMMERSIVE_STICKY lets a swipe show them briefly
        // before they hide again, and the LAYOUT flags keep content laid out behind the bars so it
        // does not jump when they appear.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        activity.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    /**
     * 进入非沉浸式模式
     */
    public void exitImmersiveMode() {
        if (activity == null) {
            return;
        }
        // Dropping the hide flags brings the bars back while LAYOUT_STABLE and LAYOUT_FULLSCREEN
        // keep content laid out under the status bar.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
