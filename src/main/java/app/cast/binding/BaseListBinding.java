/*
 * Holds the three views shared by list screens (a close icon, a recycler list and a title) in
 * final fields that are set once by the constructor, and leaves view lookup and binding to
 * subclasses.
 */
package app.cast.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseListBinding extends ViewDataBinding {

    public final android.widget.ImageView close;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView title;

    public BaseListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView close
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.recyclerView = recyclerView;
        this.title = title;
    }

}
