/*
 * Binds a ConstraintLayout-rooted layout with a title, a close icon and a recycler view in slots 1
 * to 3, and the root in slot 0. The array constructor casts each slot into the parent's fields. No
 * variables or observed fields exist, so dirtyFlags is the only state: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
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

public class RecyclerListBinding extends RecyclerListBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Keys are view ids and values are array slots, with 0 reserved for the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.close, 2);
        viewIdMap.put(R.id.recyclerView, 3);
    }

    public final ConstraintLayout rootLayout;
    /**
     * All bits set, so hasPendingBindings() is true before the first executeBindings().
     */
    public long dirtyFlags = -1L;

    public RecyclerListBinding(DataBindingComponent bindingComponent, View view) {
        // Array size 4 is the highest slot, 3, plus one.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, viewIdMap));
    }

    @Override
    public void executeBindings() {
        // Resets the flag; nothing is written to the views.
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
            // Any non-zero value means pending, so 1 behaves like the initial all ones.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count is 0.
        return false;
    }

    public RecyclerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3 and 1 go to the close, recycler and title parameters. A wrong view type
        // throws ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on the root view.
        rootLayout.setTag(null);
        setRootTag(root);
        // Runs once every field is set, marking the binding dirty and scheduling its first rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables; returns false for any id.
        return false;
    }
}
