/*
 * Binds a ConstraintLayout-rooted layout whose four mapped views occupy slots 1 to 4, with slot 0
 * for the root. The array constructor casts those slots into the parent's fields. No variables or
 * observed fields exist, so dirtyFlags alone records pending work: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.cast.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellato.cast.R;

public class MessageDisconnectBinding extends CloseMessageBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Keys are view ids and values are slots in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.close, 2);
        viewIdMap.put(R.id.message, 3);
        viewIdMap.put(R.id.disconnect, 4);
    }

    public final ConstraintLayout rootLayout;
    /**
     * All bits set, so hasPendingBindings() reports work until executeBindings() clears it.
     */
    public long dirtyFlags = -1L;

    public MessageDisconnectBinding(DataBindingComponent bindingComponent, View view) {
        // Size 5 is the highest slot, 4, plus one, and must grow with any new id at a higher slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includedLayouts, viewIdMap));
    }

    @Override
    public void executeBindings() {
        // Only resets the flag under the lock.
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
            // Any non-zero value marks pending work, so 1 and the initial all ones behave the
            // same.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so there is never an observable to react to.
        return false;
    }

    public MessageDisconnectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the parent's parameter type; a mismatched view type in the layout
        // throws ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (AppCompatTextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then attaches this binding to the root view.
        rootLayout.setTag(null);
        setRootTag(root);
        // Placed last so the rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables and returns false for any id.
        return false;
    }
}
