package viewstate;

import androidx.annotation.NonNull;

import com.zalsaro.mobile.player.player.playerView.PlayerView;

/**
 * Decides whether another player view shows the same video as this one.
 */
public interface PlayerViewComparator {

    /**
     * True when playerView shows the same video; it compares content, not object identity.
     */
    boolean isEqualTo(@NonNull PlayerView playerView);
}
