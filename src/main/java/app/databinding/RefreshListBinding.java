/*
 * Binding base for a pull-to-refresh list. It holds the RecyclerView and the SwipeRefreshLayout
 * that contains it, and has no data variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RefreshListBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout.SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Parameters come in the order list first, then refresh layout, after the three base-class
     * arguments.
     */
    public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout.SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
