/*
 * Binds a ConstraintLayout-rooted layout with a title, a close icon and a recycler view in slots 1
 * to 3, and the root in slot 0. The array constructor casts those slots into the parent's fields.
 * The layout has no variables, so dirtyFlags alone tracks pending work: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero.
 */
package app.cast.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.cast.R;

public class RecyclerDialogBinding extends RecyclerDialogBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * View id to slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.close, 2);
        viewIdMap.put(R.id.recyclerView, 3);
    }

    public final ConstraintLayout rootLayout;
    /**
     * All bits are set at the start, so hasPendingBindings() stays true until executeBindings() runs.
     */
    public long dirtyFlags = -1L;

    public RecyclerDialogBinding(DataBindingComponent bindingComponent, View view) {
        // Size 4 covers slots 0 to 3 and must grow if an id gets a higher slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, viewIdMap));
    }

    @Override
    public void executeBindings() {
        // Only clears the flag under the lock; no view is written.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending, so 1 marks the binding dirty like the initial
            // all ones.
            dirtyFlags = 1L;
        }
        // Outside the lock; asks ViewDataBinding to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no field change is ever handled.
        return false;
    }

    public RecyclerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order 2, 3, 1 matches the parent's close, recycler, title parameters. A view of
        // the wrong type throws ClassCastException, and a missing id passes null.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag below attaches this binding to the root for
        // lookup.
        rootLayout.setTag(null);
        // invalidateAll() runs after all view fields are set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id.
        return false;
    }
}
