/*
 * Gives the dialog's title, description, two choice buttons and root view as typed fields, all
 * looked up once by mapBindings. Nothing in the layout is bound to data: setVariable and
 * onFieldChange take nothing, and executeBindings just resets mDirtyFlags. Callers fill the texts
 * and set the button listeners through the fields.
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
 * Binding for the phone dialog that asks whether to take the current item or the whole list.
 */
public class AddMediaListBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 holds the root; the four ids fill slots 1 to 4.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.desc, 2);
        sViewsWithIds.put(R.id.justCurrMedia, 3);
        sViewsWithIds.put(R.id.allMedia, 4);
    }

    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView descView;
    @NonNull
    public final android.widget.TextView addButton;
    @NonNull
    public final android.widget.TextView addAllButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * All bits are set until the constructor calls invalidateAll, which leaves 1. Any nonzero
     * value counts as pending in hasPendingBindings, and executeBindings sets it back to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public AddMediaListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 5 slots, one for the root and one for each view with a mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AddMediaListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleView = (android.widget.TextView) bindings[1];
        this.descView = (android.widget.TextView) bindings[2];
        this.addButton = (android.widget.TextView) bindings[3];
        this.addAllButton = (android.widget.TextView) bindings[4];
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts out dirty so the first frame runs executeBindings once.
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
