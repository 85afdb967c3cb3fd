/*
 * Binds a PIN-entry lock dialog with a single PIN view, a reminder text, a forget-PIN text, a
 * submit text and an included top container. The top container takes its title from
 * parent_lock_title, has its close control hidden, and receives the current Dialog. mDirtyFlags
 * holds bit 1 for a full change on the top container, bit 2 for a new dialog and bit 4 for a full
 * invalidation. Setters only set bits and request a rebind, and executeBindings reads and clears
 * the bits under the same lock before applying them.
 */
package app.binding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.common.views.PinView;
import com.zalsaro.tablet_login.R;
import com.tellato.zalsaro.BR;

public class FenbeMexDialogBinding extends PinLockDialogBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CardView cardView;
    // Bits of the bindings that still have to be executed
    public long mDirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        // Seven slots: 0 is the card, 1 the root layout, 2 the included top container, and 3 to 6
        // the id-mapped views below.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includes;
        includes.setIncludes(1, new String[]{"tablet_dialog_top_container"}, new int[]{2}, new int[]{R.layout.tablet_dialog_top_container});
        sViewsWithIds.put(R.id.parent_lock_remind, 3);
        sViewsWithIds.put(R.id.now_pin, 4);
        sViewsWithIds.put(R.id.forget_pin_code, 5);
        sViewsWithIds.put(R.id.parent_lock_submit, 6);
    }

    public FenbeMexDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onTopContainerChange((DialogTopContainerBinding) obj, fieldId);
    }

    @Override
    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
        // Held under the lock that executeBindings uses to read and clear the bits, so this bit is
        // not lost while a pass runs.
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    public final boolean onTopContainerChange(DialogTopContainerBinding dialogTopContainerBinding, int fieldId) {
        // Only BR._all marks bit 1, and other property ids from the top container are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Dialog dialog2 = this.dialog;
        // 6 is 2 | 4, so either a new dialog or a full invalidation resends the dialog.
        long dialogFlags = dirtyFlags & 6;
        if ((dirtyFlags & 4) != 0) {
            this.topContainer.setCloseVisible(Boolean.FALSE);
            this.topContainer.setTitle(getRoot().getResources().getString(R.string.parent_lock_title));
        }
        if (dialogFlags != 0) {
            this.topContainer.setDialog(dialog2);
        }
        // Applies the top container's pending work in this same pass.
        ViewDataBinding.executeBindingsOn(this.topContainer);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.topContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone means redo everything, and the top container is invalidated as well.
            this.mDirtyFlags = 4;
        }
        this.topContainer.invalidateAll();
        requestRebind();
    }

    public FenbeMexDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 5 (forget_pin_code) becomes forgetPinCode, slot 4 (now_pin) pinView, slot 3
        // (parent_lock_remind) fenbeMexRemind, and slot 6 (parent_lock_submit) fenbeMexSubmit.
        super(bindingComponent, view, 1, (TextView) bindings[5], (PinView) bindings[4], (TextView) bindings[3], (TextView) bindings[6], (DialogTopContainerBinding) bindings[2]);
        CardView cardView2 = (CardView) bindings[0];
        this.cardView = cardView2;
        cardView2.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        setContainedBinding(this.topContainer);
        setRootTag(view);
        // Replaces the initial -1 with 4, so the first pass sets the title, the close flag and the
        // dialog.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.dialog is accepted; any other id returns false, and a value that is not a Dialog
        // fails the cast.
        if (BR.dialog == variableId) {
            setDialog((Dialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
