package listener;

import com.google.android.exoplayer2.ExoPlaybackException;

/**
 * The player's states as AdPlayerListener hands them on.
 */
public interface PlaybackStateListener {

    void onReady();

    /**
     * Idle, buffering, ready and ended follow ExoPlayer's playback states of the same names.
     */
    void onIdle();

    void onBuffering();

    void onEnded();

    void onError(ExoPlaybackException error);
}
