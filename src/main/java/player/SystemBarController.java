package player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Controls the visibility and style of the system bars.
 */
public class SystemBarController {

  private Activity activity;
  private StatusBarStyle barStyle = StatusBarStyle.BLACK;
  private Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Instantiates a new System bar controller.
   * support nullable parameter
   * @param context the context
   */
  public SystemBarController(Context context) {
    // Contexts passed here always get the WHITE style, overriding the field default of BLACK.
    barStyle = StatusBarStyle.WHITE;
    // A null context or one that does not wrap an Activity leaves activity null. The show and hide
    // calls, and applyBarStyle, then do nothing.
    activity = findActivity(context);
  }

  /**
   * Find activity activity.
   *  unwraps ContextWrapper instances recursively
   * @param context the context
   * @return the activity, or null if none is found
   */
  private Activity findActivity(Context context) {
    if(context != null) {
      if (context instanceof Activity) {
        return (Activity) context;
      } else if (context instanceof ContextWrapper) {
        return findActivity(((ContextWrapper) context).getBaseContext());
      }
    }
    return null;
  }

  /**
   * Instantiates a new System bar controller.
   *
   * @param activity the activity
   * @param barStyle the bar style
   */
  public SystemBarController(Activity activity, StatusBarStyle barStyle) {
    this.activity = activity;
    this.barStyle = barStyle;
  }

  /**
   * Shows the styled bars in portrait, hides them otherwise
   */
  public void applyBarStyle() {
    // Portrait shows the styled bars; any other orientation hides them. Like the other methods,
    // this one does nothing when activity is null.
    if(activity == null) {
      return;
    }
    if(activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
      showLightOrDarkBars();
    else
      hideSystemBars();
  }

  /**
   * Hides status and navigation bars in sticky immersive mode.
   */
  public void hideSystemBars() {
    if(activity == null) {
      return;
    }
    View decorView = activity.getWindow().getDecorView();
    // Hide the status bar.
    int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
    decorView.setSystemUiVisibility(uiOptions);
  }

  /**
   * Show light or dark bars.
   */
  public void showLightOrDarkBars() {
    if(activity == null) {
      return;
    }
    View decorView = activity.getWindow().getDecorView();
    if(barStyle == StatusBarStyle.WHITE) {
      // WHITE sets no light-status flag, so status icons are drawn light. BLACK adds
      // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which draws them dark.
      decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    } else if(barStyle == StatusBarStyle.BLACK){
      decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    } else {
      decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
  }

}
