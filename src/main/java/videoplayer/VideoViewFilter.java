/*
 * Predicate that decides whether a given VideoView is accepted.
 */
package videoplayer;

import com.zalsaro.mobile.player.player.signlePlayer.VideoView;

public interface VideoViewFilter {

    boolean accepts(VideoView videoView);

}
