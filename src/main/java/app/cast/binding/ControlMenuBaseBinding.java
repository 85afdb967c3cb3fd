/*
 * Keeps a layout's close icon and its three text actions as public final fields. A concrete
 * subclass fills them once through the constructor after mapping the views.
 */
package app.cast.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ControlMenuBaseBinding extends ViewDataBinding {
    public final AppCompatTextView addToListButton;
    public final ImageView closeButton;
    public final AppCompatTextView openControlButton;
    public final AppCompatTextView playOnCastButton;

    /**
     * The first three arguments go to ViewDataBinding unchanged. Three of the four view parameters
     * share the AppCompatTextView type, so passing them in the wrong order still compiles and only
     * shows up as the wrong view behind a field.
     */
    public ControlMenuBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView addToListButton, ImageView closeButton, AppCompatTextView openControlButton, AppCompatTextView playOnCastButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addToListButton = addToListButton;
        this.closeButton = closeButton;
        this.openControlButton = openControlButton;
        this.playOnCastButton = playOnCastButton;
    }
}
