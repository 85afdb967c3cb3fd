/*
 * Keeps a layout's close icon, recycler view and title as public final fields that a concrete
 * subclass sets once through the constructor.
 */
package app.cast.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBaseBinding extends ViewDataBinding {
    public final ImageView closeButton;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    /**
     * Hands the first three arguments to ViewDataBinding and stores the views unchanged.
     */
    public RecyclerListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton, RecyclerView recyclerView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
