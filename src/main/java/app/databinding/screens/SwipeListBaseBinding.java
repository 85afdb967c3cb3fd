/*
 * Holds a recycler list and a swipe-to-refresh layout as final view fields, assigned once in the
 * constructor; the class binds no data and leaves view lookup to subclasses.
 */
package app.databinding.screens;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SwipeListBaseBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout.SwipeRefreshLayout swipeRefresh;

    public SwipeListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout.SwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

}
