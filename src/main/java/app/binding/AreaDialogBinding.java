/*
 * Binds the area picker dialog layout: a card root, an inner constraint layout that hosts an
 * included top bar, and a list with id rv_area. The constructor resolves the views into an index
 * array, passes the list and top bar to the parent class, then calls invalidateAll so a first pass
 * is scheduled. setDialog and setVariable store a Dialog and set a dirty bit. executeBindings
 * drains the bits under the lock and pushes the title, close-button state and dialog into the
 * nested top-bar binding. In mDirtyFlags, 0x1 means the top bar changed, 0x2 means the dialog was
 * set, and 0x4 means a full refresh.
 */
package app.binding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.tablet_login.R;

import com.tellato.zalsaro.BR;

public class AreaDialogBinding extends ListDialogBinding  {

    /**
     * Index 1 hosts the tablet_dialog_top_container include, whose binding lands at index 2. The
     * size 4 must equal the count passed to mapBindings.
     */
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final CardView mboundView0;
    public final ConstraintLayout mboundView1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any pass runs.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"tablet_dialog_top_container"}, new int[]{2}, new int[]{R.layout.tablet_dialog_top_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_area, 3);
    }

    public AreaDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AreaDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local field slots. Slot 0 is the top container, which matches the
        // single case in onFieldChange. The casts must follow the parent constructor's parameter
        // order, not index order.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            , (DialogTopContainerBinding) bindings[2]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the container of the top bar, so the top bar's rebind requests go
        // through this binding.
        setContainedBinding(this.topContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 also passes the dialog mask 0x6 in executeBindings,
                // so a discarded pending 0x2 is still covered.
                mDirtyFlags = 0x4L;
        }
        topContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Read outside this binding's lock, because the top bar tracks its own pending state.
        if (topContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setDialog(Dialog DialogParam) {
        // A null dialog is stored like any other value and is forwarded to the top bar on the next
        // pass.
        this.dialog = DialogParam;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopContainer((DialogTopContainerBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTopContainer(DialogTopContainerBinding TopContainer, int fieldId) {
        // Only a whole-object change of the top bar sets 0x1. A change to a single field returns
        // false and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-then-clear inside the lock, so bits set while this pass runs stay set for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Dialog dialog = this.dialog;
        // Example: after only setDialog, flags are 0x2. 0x2 & 0x6 is nonzero, so the dialog is
        // forwarded, but 0x2 & 0x4 is 0, so the title and close button are not set again. Flags of
        // 0x1 alone skip both branches.
        long dirtyFlagsForDialog = dirtyFlags & 0x6L;

        // 初始化 Dialog 顶部
        if ((dirtyFlags & 0x4L) != 0) {
            topContainer.setCloseVisible(Boolean.TRUE);
            topContainer.setTitle(getRoot().getResources().getString(R.string.area_title));
        }

        if (dirtyFlagsForDialog != 0) {
            topContainer.setDialog(dialog);
        }
        // Runs the top bar's pending bindings on every pass, even when neither branch above ran.
        ViewDataBinding.executeBindingsOn(topContainer);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the dialog id is accepted; any other id returns false and changes nothing. A
        // non-Dialog value throws ClassCastException at the cast, while null is accepted and
        // stored.
        if (BR.dialog == variableId) {
            setDialog((Dialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
