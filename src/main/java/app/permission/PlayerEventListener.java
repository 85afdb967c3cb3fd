package app.permission;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import listener.PlaybackStateListener;

/**
 * Maps ExoPlayer state changes onto PlaybackStateListener; the callback must not be null.
 */
public class PlayerEventListener implements Player.EventListener {
    private String TAG = "ExoPlayerEventListener";

    private PlaybackStateListener playbackCallback = null;

    public PlayerEventListener(PlaybackStateListener paybackCallback) {
        this.playbackCallback = paybackCallback;
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady,
                                     int playbackState) {
        // Only playbackState is used; playWhenReady changes alone still call back with the same
        // state again.
        switch (playbackState) {
            case Player.STATE_ENDED:// The player has finished playing the media
                playbackCallback.onEnded();
                break;
            case Player.STATE_READY: // The player is able to immediately play from its current position.
                playbackCallback.onReady();
                break;
            case Player.STATE_BUFFERING:// The player is not able to immediately play from its current position
                playbackCallback.onBuffering();
                break;
            case Player.STATE_IDLE: // The player is stopped and has not been prepared with media
                playbackCallback.onIdle();
                break;

        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Errors are forwarded unchanged.
        playbackCallback.onError(error);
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
    public void onTracksChanged(TrackGroupArray trackGroups,
                                TrackSelectionArray trackSelections) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onSeekProcessed() {
    }

}
