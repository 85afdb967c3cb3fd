/*
 * Base for video managers that wrap a SimpleExoPlayer, which subclasses set up through init and
 * setPlayerData. Each query and control method checks for a null player first and then returns a
 * neutral value or does nothing, so calls made before setup have no effect. play also turns on
 * orientation tracking before starting playback.
 */
package videoplayer;

import android.content.Context;

import com.google.android.exoplayer2.SimpleExoPlayer;

import player.Logger;
import player.PlayTimeTracker;

public abstract class BaseVideoManager {

    public Context context;

    public VideoData videoData;

    public PlayTimeTracker reporter;

    public boolean autoRotateEnabled;

    public SimpleExoPlayer player;

    public OrientationManager orientationManager;

    public OrientationHandler orientationHandler;

    public long getBufferedPosition() {
        if (isPlayerNull())
            return 0;
        return player.getContentBufferedPosition();
    }

    public long getDuration() {
        // Checks player directly, so unlike the other methods it logs nothing when the player is
        // missing.
        if (player == null)
            return 0;
        return player.getDuration();
    }

    public long getCurrentPosition() {
        if (isPlayerNull())
            return 0;
        return player.getCurrentPosition();
    }

    public boolean isPlayWhenReady() {
        if (null == player)
            return false;
        return player.getPlayWhenReady();
    }

    public boolean isNearEnd() {
        if (isPlayerNull())
            return true;
        // Near the end means less than one second remains; with no player it reports true.
        // Example: duration 60000 ms and position 59500 ms leave 500, which is under 1000.
        return player.getDuration() - player.getCurrentPosition() < 1000;
    }

    public boolean isPlaying() {
        if (isPlayerNull())
            return false;
        return player.isPlaying();
    }

    public void pause() {
        if (isPlayerNull())
            return;
        player.setPlayWhenReady(false);
    }

    public boolean isPlayerNull() {
        if (this.player == null) {
            Logger.log("BaseVideoManager", "player is null");
            return true;
        }
        return false;
    }


    public void retry() {
        if (isPlayerNull())
            return;
        player.retry();
    }

    public void seekTo(long time) {
        if (isPlayerNull())
            return;
        player.seekTo(time);
    }

    public void play() {
        if (isPlayerNull())
            return;
        // orientationManager and orientationHandler must be set before play, since only the player
        // is checked for null.
        orientationManager.enable(context, orientationHandler, autoRotateEnabled);
        player.setPlayWhenReady(true);
    }

    public abstract void init(Context context);

    public abstract void setPlayerData(VideoData videoData);

    public abstract void setMuted(boolean autoRotate);
}
