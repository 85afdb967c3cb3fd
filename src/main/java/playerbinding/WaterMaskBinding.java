/*
 * Ties the watermark layout's views to fields. The layout declares no variables and no observed
 * fields, so a rebind does nothing but clear the dirty flags.
 */
package playerbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.player.R;

/**
 * Binding for the watermark overlay: a text view placed on the row and column guides of its
 * ConstraintLayout root. Nothing is bound by expression.
 */
public class WaterMaskBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The text view's id goes to slot 1 of the array that mapBindings fills; slot 0 holds the
        // root.
        sViewsWithIds.put(R.id.textView, 1);
    }
    @NonNull
    public final TextView textView;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to bit 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public WaterMaskBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of view slots: the root and the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public WaterMaskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.textView = (TextView) bindings[1];
        ((View) bindings[0]).setTag(null);
        // The root's tag is cleared first, then setRootTag stores this binding on the root so it
        // can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // hasPendingBindings stays true from here until executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared, so every id is refused.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write into the views, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
