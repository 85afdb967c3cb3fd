package app.cast.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Keeps a layout's close icon, volume seek bar, title and volume icon as public final fields, set
 * once through the constructor by a concrete subclass.
 */
public abstract class SeekBarBaseBinding extends ViewDataBinding {
    public final ImageView closeButton;
    public final SeekBar volumeSeekBar;
    public final TextView titleView;
    public final ImageView volumeIconView;

    /**
     * The close and volume icons are both ImageView parameters, so callers must keep this order; a
     * swap compiles but puts the wrong icon behind each field.
     */
    public SeekBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton, SeekBar volumeSeekBar, TextView titleView, ImageView volumeIconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.volumeSeekBar = volumeSeekBar;
        this.titleView = titleView;
        this.volumeIconView = volumeIconView;
    }
}
