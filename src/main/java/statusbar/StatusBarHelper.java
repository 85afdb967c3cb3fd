package statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.zalsaro.mobile.R;

import player.StatusBarStyle;
import player.SystemBarController;
import skin.SkinManager;

/**
 * Status bar of a phone screen: the back button, the bar's style and colour, kept across the
 * screen's lifecycle (the style is applied again on resume and on a new intent).
 */
public class StatusBarHelper {

    private final Activity activity;
    private final String tag;
    private ImageView backButton;
    /**
     * WHITE until setBarStyle is called. onResume and onNewIntent reapply whatever style was set
     * last.
     */
    private StatusBarStyle barStyle = StatusBarStyle.WHITE;

    public StatusBarHelper(Activity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    /**
     * Wires the layout's back view, when it has one, to close the screen.
     */
    public void init() {
        // Null when the layout has no back view; getBackButton then returns null too.
        backButton = activity.findViewById(R.id.back);
        if (backButton != null) {
            backButton.setOnClickListener(v -> activity.finish());
        }
    }

    /**
     * Lets the screen draw into the display cutout (API 28 and later).
     */
    public void setCutoutMode() {
        // layoutInDisplayCutoutMode exists only from API 28; older versions keep the window's
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            // The attributes are set back so that the window applies the change.
            activity.getWindow().setAttributes(lp);
        }
    }

    public ImageView getBackButton() {
        return backButton;
    }

    /**
     * The platform's status bar background view, or null before the window draws it.
     */
    public View getStatusBarView() {
        return activity.getWindow().getDecorView().findViewById(android.R.id.statusBarBackground);
    }

    /**
     * The style named by the current skin ("news", "light" or the default "").
     */
    public String getBarStyle() {
        // Returns the skin name, which is separate from the barStyle field.
        return SkinManager.getInstance().getSkinName();
    }

    public void setBarStyle(StatusBarStyle style) {
        barStyle = style;
        // Stored before it is applied so later resumes repeat the same style.
        new SystemBarController(activity, style).applyBarStyle();
    }

    public void setBarColor(int colorRes) {
        // colorRes is a colour resource id, not a colour value.
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    public void onResume() {
        new SystemBarController(activity, barStyle).applyBarStyle();
    }

    public void onNewIntent() {
        new SystemBarController(activity, barStyle).applyBarStyle();
    }

    public void onPause() {
    }

    public void onDestroy() {
        // Drops the view reference when the screen is destroyed.
        backButton = null;
    }
}
