/*
 * Binds a ConstraintLayout-rooted list layout with ten mapped views in slots 1 to 10 and the root
 * in slot 0. mapBindings fills the array from viewIdMap, and the array constructor casts each slot
 * into the parent's fields. The layout has no variables or observed fields, so dirtyFlags is the
 * only state: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings tests it for non-zero.
 */
package app.cast.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.cast.R;

public class PlaylistBinding extends PlaylistBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Keys are view ids and values are array slots, with 0 left for the root. Ids such as
     * bottom_menu, tv_all and tv_delete appear here but map to fields named bottomMenu,
     * allTextView and deleteTextView.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.playingPosition, 2);
        viewIdMap.put(R.id.topButtonGroup, 3);
        viewIdMap.put(R.id.cancelDelete, 4);
        viewIdMap.put(R.id.enterDelete, 5);
        viewIdMap.put(R.id.close, 6);
        viewIdMap.put(R.id.recyclerView, 7);
        viewIdMap.put(R.id.bottom_menu, 8);
        viewIdMap.put(R.id.tv_all, 9);
        viewIdMap.put(R.id.tv_delete, 10);
    }

    public final ConstraintLayout rootLayout;
    /**
     * Starts as all ones, so hasPendingBindings() stays true until executeBindings().
     */
    public long dirtyFlags = -1L;

    public PlaylistBinding(DataBindingComponent bindingComponent, View view) {
        // Size 11 is the highest slot, 10, plus one.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, includedLayouts, viewIdMap));
    }

    @Override
    public void executeBindings() {
        // Resets the flag; no view is written.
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
            // Any non-zero value means pending, so 1 and the initial all ones are equivalent.
            dirtyFlags = 1L;
        }
        // Runs outside the lock and asks ViewDataBinding to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered because the local field count is 0.
        return false;
    }

    public PlaylistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, bindings[8]
        // (bottom_menu) goes first as bottomMenu and bindings[1] (title) goes seventh as
        // titleView. A wrong slot of the same type compiles, and a view of another type throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[8]
                , (TextView) bindings[4]
                , (ImageView) bindings[6]
                , (ImageView) bindings[5]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then attaches this binding to the root.
        rootLayout.setTag(null);
        setRootTag(root);
        // Placed after all fields are assigned so the first rebind sees them set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, since the layout takes no variables.
        return false;
    }
}
