/*
 * Callbacks a player fires for track selection and change, state, progress, and playback errors
 * carrying URL info, a switch flag and an error code.
 */
package app.subscription;

import player.model.EpisodeItem;
import player.model.PlayUrlInfo;

/**
 * Description:播放器回调
 */
public interface PlayerEventListener {

    void onTrackSelected(EpisodeItem item);

    void onPlayerState(int layer);

    void onTrackChanged(EpisodeItem item);

    void onPlaybackError(PlayUrlInfo playUrlInfo, boolean isSwitch, int err);

    void onProgress(float position);
}
