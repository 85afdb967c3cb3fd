/*
 * Tracks device rotation with an OrientationEventListener and switches the current VideoView
 * between portrait, landscape and reverse landscape. enable installs the listener once and seeds
 * orientationState from the screen; sensor readings are mapped to an orientation, at most one
 * switch per second. The setters skip the callback when the state already matches or no VideoView
 * exists. disable drops the listener so a later enable can install a new one.
 */
package videoplayer;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.provider.Settings;
import android.view.OrientationEventListener;

import com.zalsaro.mobile.player.player.signlePlayer.VideoManager;
import com.zalsaro.mobile.player.player.signlePlayer.VideoView;

import util.DeviceUtils;

public class OrientationManager {

  /**
   * Last orientation applied; the setters compare against it so a switch is not repeated.
   */
  public int orientationState = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
  public OrientationEventListener listener;
  /**
   * Time in milliseconds of the last accepted reading, used for the one-second throttle.
   */
  public long lastChangeTime = 0;

  public int accelerometerRotation;
  public boolean autoRotate;

  public OrientationCallback callback;

  public interface OrientationCallback {

    void onReversePortrait(VideoView videoView);

    void onLandscape(VideoView videoView);

    void onPortrait(VideoView videoView);

  }

  public void setAutoRotate(boolean autoRotate){
    this.autoRotate = autoRotate;
  }

  public final void setLandscape() {
    VideoView vv = VideoManager.getInstance().getVideoView();
    if (vv != null) {
      if (orientationState == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
        return;
      }
      orientationState = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
      if(callback !=null){
        callback.onLandscape(vv);
      }
    }
  }

  public final void setPortrait() {
    VideoView vv = VideoManager.getInstance().getVideoView();
    if (vv != null) {
      if (orientationState == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
        return;
      }
      orientationState = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
      if(callback !=null){
        callback.onPortrait(vv);
      }
    }
  }

  public final void setReversePortrait() {
    VideoView vv = VideoManager.getInstance().getVideoView();
    if (vv != null) {
      if (orientationState == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
        return;
      }
      orientationState = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
      if(callback !=null){
        callback.onReversePortrait(vv);
      }
    }
  }

  public void disable() {
    if (listener != null) {
      listener.disable();
      listener = null;
    }
  }

  public void enable(Context context, OrientationCallback callback,boolean autoRotate) {
    // Does nothing when a listener already exists, so the callback and autoRotate from the first
    // call stay in effect until disable.
    if (listener == null) {
      this.callback = callback;
      listener = new OrientationEventListener(context, SensorManager.SENSOR_DELAY_UI) {
        @Override
        public void onOrientationChanged(int rotation) {
          // This is the captured parameter, not the field set by setAutoRotate; when it is true
          // every reading is ignored.
          if(autoRotate){
            return;
          }
          try {
            accelerometerRotation = Settings.System.getInt(context.getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION);
          } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
          }

          // Stops when the system auto-rotate setting is 0; if the setting is missing, the
          // previously read value is kept.
          if (accelerometerRotation == 0) {
            return;
          }

          // Near upright counts as portrait; changes are throttled to one per second.
          if (((rotation >= 300 || rotation <= 30) && ((System.currentTimeMillis() - lastChangeTime) > 1000))) {
            setPortrait();
            // Updated even when the setter made no change because the state already matched.
            lastChangeTime = System.currentTimeMillis();
          } else if (rotation >= 260 && rotation <= 280 && ((System.currentTimeMillis() - lastChangeTime) > 1000)) {
            setLandscape();
            lastChangeTime = System.currentTimeMillis();
          } else if (rotation >= 70 && rotation <= 90 && ((System.currentTimeMillis() - lastChangeTime) > 1000)) {
            setReversePortrait();
            lastChangeTime = System.currentTimeMillis();
          }
        }
      };
      // Seeds the state from the actual screen so a first reading that matches it does not
      // re-apply the current orientation.
      orientationState = DeviceUtils.getScreenOrientation(context);
      listener.enable();
    }
  }
}
