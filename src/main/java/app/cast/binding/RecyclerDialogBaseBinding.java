/*
 * Keeps a layout's close icon, recycler view and title as public final fields, set once by a
 * concrete subclass through the constructor.
 */
package app.cast.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerDialogBaseBinding extends ViewDataBinding {
    public final ImageView closeButton;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    /**
     * Stores the three views as given after handing the first three arguments to ViewDataBinding.
     */
    public RecyclerDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton, RecyclerView recyclerView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
