/*
 * Follows the sensor angle and requests portrait, landscape or reverse landscape on the activity
 * when the device settles into a new quarter turn. Angles within 10 degrees of 0, 90, 180 or 270
 * snap into orientation. Readings between those bands keep the previous value, so holding the
 * device at 45 degrees causes no request. A flat reading of -1 resets the value, so the next
 * snapped angle always counts as a change.
 */
package player;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

public class OrientationDetector extends OrientationEventListener {

    public Activity activity;
    public int orientation = -1;
    public boolean locked = false;

    public OrientationDetector(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if(this.activity == null || this.activity.isFinishing()) return;

        int preOrientation = this.orientation;

        if (orientation == -1) { //手机平放时，检测不到有效的角度
            this.orientation = -1;
            return;
        }

        if (orientation > 350 || orientation < 10) { //0度
            this.orientation = 0;
        } else if (orientation > 80 && orientation < 100) { //90度
            this.orientation = 90;
        } else if (orientation > 170 && orientation < 190) { //180度
            this.orientation = 180;
        } else if (orientation > 260 && orientation < 280) { //270度
            this.orientation = 270;
        }

        // The snapped value is updated even while locked or with auto-rotate off. Because of that,
        // unlocking brings no request until the angle moves into a different band.
        if (locked) return;


        try {
            int autoRotateOn = Settings.System.getInt(this.activity.getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION);
            if(autoRotateOn == 0) {
                return;
            }
        } catch (Settings.SettingNotFoundException e) {
            // If the auto-rotate setting is missing, the exception is printed and the request
            // still goes ahead.
            e.printStackTrace();
        }

        if (preOrientation != this.orientation) {
            // 180 degrees leads to no request, so upside-down keeps the current orientation.
            if (this.orientation == 0) {
                this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            if (this.orientation == 270) {
                this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            if (this.orientation == 90) {
                this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            }
        }
    }

}
