/*
 * Binds a list screen that has a swipe-refresh layout and a recycler view under a LinearLayout
 * root, with no data variables. The constructor maps the two ids to slots 1 and 2, hands them to
 * SwipeListBaseBinding with the recycler first, and keeps the root from slot 0. After that the
 * only state is one dirty bit, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding.screens;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class SwipeListBinding extends SwipeListBaseBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final android.util.SparseIntArray viewIdIndexes = new android.util.SparseIntArray();
    static {
        viewIdIndexes.put(com.zalsaro.mobile.R.id.swipe_refresh, 1);
        viewIdIndexes.put(com.zalsaro.mobile.R.id.recycler_view, 2);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public SwipeListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at index 0, then swipe_refresh and recycler_view at 1 and 2 as
        // registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdIndexes));
    }
    public SwipeListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (recycler_view) goes first because the parent constructor takes recyclerView
        // before swipeRefresh.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout.SwipeRefreshLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because the layout declares no variables to set.
        return false;
    }
}
