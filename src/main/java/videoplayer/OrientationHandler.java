/*
 * Turns each orientation callback into a request on the VideoView to apply the matching Android
 * screen orientation; the reverse-portrait callback applies reverse landscape.
 */
package videoplayer;

import android.content.pm.ActivityInfo;

import com.zalsaro.mobile.player.player.signlePlayer.VideoView;

public class OrientationHandler implements OrientationManager.OrientationCallback {

  @Override
  public void onReversePortrait(VideoView videoView) {
    videoView.applyOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
  }

  @Override
  public void onLandscape(VideoView videoView) {
    videoView.applyOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
  }

  @Override
  public void onPortrait(VideoView videoView) {
    videoView.applyOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  }
}
