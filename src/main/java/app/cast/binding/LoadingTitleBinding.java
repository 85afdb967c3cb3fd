/*
 * Binds a ConstraintLayout-rooted layout holding a progress bar in slot 1 and a title in slot 2,
 * with slot 0 for the root. The constructor hands those slots to the parent. The layout has no
 * variables, so dirtyFlags is the only state: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package app.cast.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellato.cast.R;

public class LoadingTitleBinding extends LoadingBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * View id to bindings-array slot; slot 0 is reserved for the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.loading, 1);
        viewIdMap.put(R.id.title, 2);
    }

    public final ConstraintLayout rootLayout;
    /**
     * All ones at the start, so hasPendingBindings() is true before the first executeBindings().
     */
    public long dirtyFlags = -1L;

    public LoadingTitleBinding(DataBindingComponent bindingComponent, View view) {
        // Array size 3 covers slots 0 to 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includedLayouts, viewIdMap));
    }

    @Override
    public void executeBindings() {
        // Only resets the flag; nothing in the views is written.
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
            // Any non-zero value counts as pending, so 1 marks the binding dirty just like the
            // initial all ones.
            dirtyFlags = 1L;
        }
        // Outside the lock; asks ViewDataBinding to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public LoadingTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view under the loading id that is not a ProgressBar throws ClassCastException here; a
        // missing id leaves the field null.
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then stores this binding on the root for later
        // lookup.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, since the layout declares none it handles.
        return false;
    }
}
