/*
 * Holds a layout's close icon, description, disconnect, message and title views as public final
 * fields. A concrete subclass sets them once through the constructor.
 */
package app.cast.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DescBaseBinding extends ViewDataBinding {
    public final ImageView closeButton;
    public final TextView descriptionView;
    public final TextView disconnectButton;
    public final TextView messageView;
    public final AppCompatTextView titleView;

    /**
     * Three consecutive parameters are TextView, so callers must follow this exact order; a swap
     * compiles but puts the wrong view behind a field.
     */
    public DescBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton, TextView descriptionView, TextView disconnectButton, TextView messageView, AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.descriptionView = descriptionView;
        this.disconnectButton = disconnectButton;
        this.messageView = messageView;
        this.titleView = titleView;
    }
}
