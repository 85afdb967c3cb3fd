/*
 * Declares a layout in which a swipe-to-refresh wrapper holds a recycler view. Both are kept as
 * non-null final references, and there are no bound variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout.SwipeRefreshLayout;

public abstract class AbstractRecyclerRefreshBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    
    /**
     * The views are stored as given. The int goes to ViewDataBinding as the number of observed
     * local fields.
     */
    public AbstractRecyclerRefreshBinding(
        Object obj,
        View view,
        int i,
        RecyclerView recyclerView,
        SwipeRefreshLayout swipeRefresh
    ) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
