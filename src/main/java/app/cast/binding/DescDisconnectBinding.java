/*
 * Binds a ConstraintLayout-rooted layout with five mapped views in slots 1 to 5 and the root in
 * slot 0. The array constructor casts those slots into the parent's fields. With no variables or
 * observed fields, dirtyFlags alone tracks pending work: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings tests it for non-zero.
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

public class DescDisconnectBinding extends DescBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the bindings array, leaving slot 0 for the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.close, 2);
        viewIdMap.put(R.id.message, 3);
        viewIdMap.put(R.id.desc, 4);
        viewIdMap.put(R.id.disconnect, 5);
    }

    public final ConstraintLayout rootLayout;
    /**
     * Starts as all ones, so hasPendingBindings() reports pending work before the first executeBindings().
     */
    public long dirtyFlags = -1L;

    public DescDisconnectBinding(DataBindingComponent bindingComponent, View view) {
        // The 6 is the highest slot, 5 for the disconnect id, plus one.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includedLayouts, viewIdMap));
    }

    @Override
    public void executeBindings() {
        // Clears the flag under the lock; there are no views to update.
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
            // Any non-zero value means pending, so 1 works as well as the initial all-ones value.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count passed up is 0.
        return false;
    }

    public DescDisconnectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast to the parent's types, so the description, disconnect and message views
        // must be TextViews and the title an AppCompatTextView, or a ClassCastException is thrown.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (AppCompatTextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to the root view.
        rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned, so the first executeBindings is scheduled on a
        // fully built binding.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables; returns false for any id.
        return false;
    }
}
