/*
 * Exposes the refresh layout and the list under it, in a root FrameLayout, as fields. mapBindings
 * fills a three-slot array from the root and the two ids in the static table, and the constructor
 * casts slot 0 to the root, 1 to swipeRefresh and 2 to recyclerView. There are no variables, so
 * the dirty flags only track whether the one empty binding pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.home.R;

/**
 * Binding for the tablet VOD home page: the refreshable list of VOD sections.
 */
public class EditFieldBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    @NonNull
    public final com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout.SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x1; executeBindings sets
     * it to 0, which is the only way hasPendingBindings turns false.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public EditFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public EditFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.swipeRefresh = (com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout.SwipeRefreshLayout) bindings[1];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        // The root must be a FrameLayout in the layout, or this cast throws ClassCastException.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No observable fields were registered (the 0 passed to super), so no field change ever needs
     * a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
