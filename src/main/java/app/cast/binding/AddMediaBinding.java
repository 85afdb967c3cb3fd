/*
 * Holds typed references to the dialog's views, which mapBindings finds once in the inflated tree.
 * The layout has no variables or observed fields, so setVariable and onFieldChange accept nothing
 * and executeBindings only clears the dirty flag. Callers use this binding to reach the views and
 * set listeners on them.
 */
package app.cast.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellato.cast.R;

/**
 * Binding for the phone dialog that plays an item on the cast device or adds it to the cast list.
 */
public class AddMediaBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot of the bindings array; slot 0 is the root, so the views take 1 to
        // 4.
        sViewsWithIds.put(R.id.playOnCast, 1);
        sViewsWithIds.put(R.id.addToList, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.connect, 4);
    }

    @NonNull
    public final android.widget.TextView playOnCast;
    @NonNull
    public final android.widget.TextView addToList;
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.ImageView connectButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts as all ones; the constructor's invalidateAll sets it to 1, and executeBindings sets
     * it to 0, which hasPendingBindings reads as nothing pending.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public AddMediaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AddMediaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.playOnCast = (android.widget.TextView) bindings[1];
        this.addToList = (android.widget.TextView) bindings[2];
        this.closeButton = (android.widget.ImageView) bindings[3];
        this.connectButton = (android.widget.ImageView) bindings[4];
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared and then setRootTag tags the root with this binding, so the
        // runtime can find the binding from its root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, which later runs executeBindings.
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
