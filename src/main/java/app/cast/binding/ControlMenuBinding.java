/*
 * Binds a layout whose root is a FrameLayout. mapBindings fills an array using viewIdMap, with
 * slot 0 for the root and slots 1 to 4 for the mapped ids, and the array constructor casts those
 * slots into the parent's fields. The layout takes no variables and observes no fields, so
 * dirtyFlags is the only state: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is non-zero.
 */
package app.cast.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellato.cast.R;

public class ControlMenuBinding extends ControlMenuBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Keys are view ids and values are indexes into the bindings array; index 0 is kept for the
     * root view.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.playOnCast, 1);
        viewIdMap.put(R.id.addToList, 2);
        viewIdMap.put(R.id.openControl, 3);
        viewIdMap.put(R.id.close, 4);
    }

    public final FrameLayout rootLayout;
    /**
     * All bits set, so hasPendingBindings() reports work until executeBindings() runs.
     */
    public long dirtyFlags = -1L;

    public ControlMenuBinding(DataBindingComponent bindingComponent, View view) {
        // The size 5 covers slots 0 to 4, the highest index in viewIdMap plus one, and must grow
        // if a view id with a higher index is added.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includedLayouts, viewIdMap));
    }

    @Override
    public void executeBindings() {
        // Only resets the flag under the same lock the other methods use; no view is written here.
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
            // Writes 1 rather than all ones; any non-zero value counts as pending, so both states
            // mean dirty.
            dirtyFlags = 1L;
        }
        // Runs outside the lock and asks ViewDataBinding to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and any change report is
        // ignored.
        return false;
    }

    public ControlMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the parent's parameter type, so a layout view of another type
        // throws ClassCastException. An id missing from the layout leaves its slot, and the
        // matching field, null.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[2]
                , (ImageView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then attaches this binding to the root so it can
        // be looked up from the view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id, telling callers this layout accepts no variables.
        return false;
    }
}
