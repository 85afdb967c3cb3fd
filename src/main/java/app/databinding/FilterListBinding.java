/*
 * Declares the filter screen's views as final fields and leaves inflation and binding to a
 * concrete subclass, which looks the views up and passes them to the constructor. The fields are
 * only as non-null as the views that subclass passes in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the category filter screen: toolbar, filter toggle and condition panel, and the
 * refreshable content list.
 */
public abstract class FilterListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton back;
    /**
     * A CheckBox, so the filter toggle carries its own checked state.
     */
    @NonNull
    public final android.widget.CheckBox filter;
    @NonNull
    public final com.zalsaro.category.view.FilterConditionView filterConditionView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout searchParent;
    @NonNull
    public final com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout.SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    public FilterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageButton back,
        android.widget.CheckBox filter,
        com.zalsaro.category.view.FilterConditionView filterConditionView,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        android.widget.RelativeLayout searchParent,
        com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout.SwipeRefreshLayout swipeRefresh,
        android.widget.TextView title,
        androidx.appcompat.widget.Toolbar toolbar) {
        // _localFieldCount tells the base binding how many observable fields the subclass will
        // track; it is passed through unchanged, and the views are stored in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.filter = filter;
        this.filterConditionView = filterConditionView;
        this.recyclerView = recyclerView;
        this.searchParent = searchParent;
        this.swipeRefresh = swipeRefresh;
        this.title = title;
        this.toolbar = toolbar;
    }
}
