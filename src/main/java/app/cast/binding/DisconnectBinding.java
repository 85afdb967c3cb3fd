/*
 * Gives the tablet disconnect dialog's close button, media name, disconnect button and root as
 * typed fields, all found once by mapBindings. The layout has no variables or observed fields, so
 * setVariable and onFieldChange return false and executeBindings only resets the dirty flag.
 * Callers write the playing item's name and set the two listeners through the fields.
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
 * Binding for the tablet dialog that shows the playing item and ends the cast session.
 */
public class DisconnectBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 holds the root, so the three ids take slots 1 to 3.
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.disconnect, 3);
    }

    @NonNull
    public final android.widget.ImageView close;
    @NonNull
    public final android.widget.TextView mediaName;
    @NonNull
    public final android.widget.TextView disconnect;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * All ones at first; the constructor's invalidateAll sets 1, executeBindings sets 0, and
     * hasPendingBindings reports true for any nonzero value.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public DisconnectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DisconnectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.close = (android.widget.ImageView) bindings[1];
        this.mediaName = (android.widget.TextView) bindings[2];
        this.disconnect = (android.widget.TextView) bindings[3];
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on it so the runtime can
        // find the binding from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts dirty and requests a rebind, so executeBindings runs once before the first frame.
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
