/*
 * Wraps an area row whose root is a RelativeLayout. The constructor maps the title and number text
 * views to slots 1 and 2, passes them to AreaBaseBinding with the number first and then the title,
 * and keeps the root. No variable is bound, so the only state is the dirty flag that invalidateAll
 * sets and executeBindings clears.
 */
package app.databinding.screens;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class AreaBinding extends AreaBaseBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final android.util.SparseIntArray viewIdIndexes = new android.util.SparseIntArray();
    static {
        viewIdIndexes.put(com.zalsaro.mobile.R.id.tv_area_title, 1);
        viewIdIndexes.put(com.zalsaro.mobile.R.id.tv_area_num, 2);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;

    public AreaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdIndexes));
    }
    public AreaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds tv_area_num and slot 1 holds tv_area_title; the parent takes the number
        // first, so swapping these would put each view in the other's field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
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
                // Returns true from construction until the first executeBindings, because the
                // constructor ends by calling invalidateAll.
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
