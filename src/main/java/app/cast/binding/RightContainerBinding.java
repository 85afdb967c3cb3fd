/*
 * Exposes the eight views of the media list panel as fields. mapBindings fills an eight-slot array
 * from the root and the seven ids in the static table, and the constructor casts each slot to its
 * field in table order. With no variables or observed fields, the binding cycle only raises and
 * clears mDirtyFlags.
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
 * Binding for the tablet cast media list, the right-hand panel of the connected dialog; its delete
 * mode selects items to drop from the list.
 */
public class RightContainerBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the constructor: playingPosition fills indexText,
        // tv_all fills selectAll and tv_delete fills delete, so the field names differ from the
        // ids.
        sViewsWithIds.put(R.id.playingPosition, 1);
        sViewsWithIds.put(R.id.enterDelete, 2);
        sViewsWithIds.put(R.id.cancelDelete, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.bottom_menu, 5);
        sViewsWithIds.put(R.id.tv_all, 6);
        sViewsWithIds.put(R.id.tv_delete, 7);
    }

    @NonNull
    public final android.widget.TextView indexText;
    @NonNull
    public final android.widget.TextView enterDelete;
    @NonNull
    public final android.widget.TextView cancelDelete;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.LinearLayout bottomMenu;
    @NonNull
    public final android.widget.TextView selectAll;
    @NonNull
    public final android.widget.TextView delete;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long mDirtyFlags = 0xffffffffffffffffL;

    public RightContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public RightContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered, which is why onFieldChange can return false for
        // every call.
        super(bindingComponent, root, 0);
        this.indexText = (android.widget.TextView) bindings[1];
        this.enterDelete = (android.widget.TextView) bindings[2];
        this.cancelDelete = (android.widget.TextView) bindings[3];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.bottomMenu = (android.widget.LinearLayout) bindings[5];
        this.selectAll = (android.widget.TextView) bindings[6];
        this.delete = (android.widget.TextView) bindings[7];
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it, then setRootTag records this
        // binding on the root view so it can be looked up from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty and schedules a rebind once every field is set.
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

    /**
     * There are no expressions to evaluate, so a binding pass only resets the flags that
     * invalidateAll set.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
