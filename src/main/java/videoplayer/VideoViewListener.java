/*
 * Single-method callback that receives a VideoView through onVideoViewReady.
 */
package videoplayer;

import com.zalsaro.mobile.player.player.signlePlayer.VideoView;

public interface VideoViewListener {

    void onVideoViewReady(VideoView videoView);

}
