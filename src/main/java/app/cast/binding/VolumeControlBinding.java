/*
 * Binds a ConstraintLayout-rooted layout with a title, close icon, volume icon and seek bar in
 * slots 1 to 4, and the root in slot 0. The array constructor casts those slots into the parent's
 * fields. The layout has no variables, so dirtyFlags is the only state: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings tests it for non-zero.
 */
package app.cast.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellato.cast.R;

public class VolumeControlBinding extends VolumeBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * View id to slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.close, 2);
        viewIdMap.put(R.id.volumeIcon, 3);
        viewIdMap.put(R.id.seekBar, 4);
    }

    public final ConstraintLayout rootLayout;
    /**
     * All ones at the start, so work is pending until executeBindings() clears it.
     */
    public long dirtyFlags = -1L;

    public VolumeControlBinding(DataBindingComponent bindingComponent, View view) {
        // Size 5 is the highest slot, 4, plus one.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includedLayouts, viewIdMap));
    }

    @Override
    public void executeBindings() {
        // Only resets the flag; no view is written.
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
            // Any non-zero value is pending, so 1 and the initial all ones are equivalent.
            dirtyFlags = 1L;
        }
        // Outside the lock; asks ViewDataBinding to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count 0 means nothing is observed.
        return false;
    }

    public VolumeControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 are both ImageViews (close and volume icon), so swapping them compiles
        // silently. A view of another type throws ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (SeekBar) bindings[4]
                , (TextView) bindings[1]
                , (ImageView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then attaches this binding to the root view.
        rootLayout.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned, so the first scheduled rebind sees them set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id.
        return false;
    }
}
