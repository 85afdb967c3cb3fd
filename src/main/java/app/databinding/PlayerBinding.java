/*
 * Binding base that exposes one PlayerView field and has no data variables; the subclass supplies
 * the view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlayerBinding extends ViewDataBinding {
    public final com.zalsaro.player.PlayerView playerView;

    public PlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, com.zalsaro.player.PlayerView playerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
    }
}
