/*
 * Declares the base binding for a refreshable list. It holds a RecyclerView and a
 * SwipeRefreshLayout, both fixed in final fields by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RefreshListBinding2 extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout.SwipeRefreshLayout refreshLayout;
    public RefreshListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout.SwipeRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
