/*
 * Binds a media item layout that has no layout variables. The constructor maps the root and four
 * text views into a five-slot array, passes the text views to the parent binding and keeps the
 * root as rootLayout. Binding work is only dirty-flag bookkeeping: invalidateAll sets one bit and
 * asks for a rebind, executeBindings clears the flags without touching any view, and
 * hasPendingBindings reports whether a bit is still set.
 */
package app.cast.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class MediaItemBinding extends TextGroupBaseBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each child view id to its slot in the bindings array; slot 0 belongs to the root, so
     * the ids take slots 1 to 4.
     */
    public static final android.util.SparseIntArray viewIdIndexes = new android.util.SparseIntArray();
    static {
        viewIdIndexes.put(com.tellato.cast.R.id.title, 1);
        viewIdIndexes.put(com.tellato.cast.R.id.desc, 2);
        viewIdIndexes.put(com.tellato.cast.R.id.justCurrMedia, 3);
        viewIdIndexes.put(com.tellato.cast.R.id.allMedia, 4);
    }
    // views
    public final android.widget.FrameLayout rootLayout;

    public MediaItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 5 is the root plus the four mapped ids, and it must stay one more than the
        // highest slot in viewIdIndexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdIndexes));
    }
    public MediaItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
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
