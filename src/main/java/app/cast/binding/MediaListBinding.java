/*
 * Binds a list layout whose title, close icon and recycler view take no data. The constructor
 * finds those views through a four-slot array and passes them to BaseListBinding as close,
 * recyclerView and title, then keeps slot 0 as rootLayout. The rebind cycle only tracks one dirty
 * bit: invalidateAll sets it and executeBindings clears it, and nothing is written to the views.
 */
package app.cast.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class MediaListBinding extends BaseListBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final android.util.SparseIntArray viewIdIndexes = new android.util.SparseIntArray();
    static {
        viewIdIndexes.put(com.tellato.cast.R.id.title, 1);
        viewIdIndexes.put(com.tellato.cast.R.id.close, 2);
        viewIdIndexes.put(com.tellato.cast.R.id.recyclerView, 3);
    }
    // views
    public final android.widget.FrameLayout rootLayout;

    public MediaListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: index 0 holds the root frame, and indices 1 to 3 hold title, close and
        // recyclerView as listed in viewIdIndexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdIndexes));
    }
    public MediaListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding as the root view's tag so the binding can later be looked up from
        // the view itself.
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
        return false;
    }
}
