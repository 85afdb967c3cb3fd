/*
 * Keeps the given PlayerView in a final field and implements PlayerView.LoginListener without
 * overriding any method.
 */
package app.player2;

import com.zalsaro.player.PlayerView;

public final class PlayerEventListener implements PlayerView.LoginListener {

    public final PlayerView mover;

    public PlayerEventListener(PlayerView view) {
        mover = view;
    }
}
