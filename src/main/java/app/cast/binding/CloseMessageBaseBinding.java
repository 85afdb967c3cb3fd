/*
 * Holds a layout's close icon, title, message and disconnect views as public final fields. They
 * are set once in the constructor by a concrete subclass that has already looked the views up.
 */
package app.cast.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CloseMessageBaseBinding extends ViewDataBinding {
    public final ImageView closeButton;
    public final TextView titleView;
    public final TextView messageView;
    public final AppCompatTextView disconnectButton;

    /**
     * Passes the component, root and local field count straight to ViewDataBinding, then stores
     * each view exactly as given, with no null check.
     */
    public CloseMessageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton, TextView titleView, TextView messageView, AppCompatTextView disconnectButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.titleView = titleView;
        this.messageView = messageView;
        this.disconnectButton = disconnectButton;
    }
}
