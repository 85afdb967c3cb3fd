/*
 * Adapts the player's event stream to a PlaybackStateListener: errors pass straight through, and
 * each of the four playback states from onPlayerStateChanged becomes its own callback. Every call
 * goes to the listener given at construction, so it has to be non-null before the player starts
 * reporting. All other player events are accepted and ignored.
 */
package player;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import listener.PlaybackStateListener;

public class AdPlayerListener implements Player.EventListener {
    public PlaybackStateListener callbacks;
    public String tag = "ExoPlayerEventListener";

    public AdPlayerListener(PlaybackStateListener callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        callbacks.onError(error);
    }

    /**
     * Only playbackState decides which callback runs. playWhenReady goes into the log message
     * alone. Values outside the four known states fall to the default case and produce no
     * callback.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        String stateString = "onPlayerStateChanged: " +
                "playWhenReady = " + playWhenReady +
                " playbackState = " + playbackState;
        Logger.log(tag, stateString);
        switch (playbackState) {
            case Player.STATE_IDLE:
                callbacks.onIdle();

                break;
            case Player.STATE_BUFFERING:
                callbacks.onBuffering();
                break;
            case Player.STATE_READY:
                callbacks.onReady();
                break;
            case Player.STATE_ENDED:
                callbacks.onEnded();
                break;
            default:
                break;
        }
    }


    /**
     * These overrides exist only to meet the interface, so loading, seek, repeat, shuffle, track,
     * timeline and parameter changes reach no callback.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }
}
