/*
 * Binds the forgot-PIN dialog. mapBindings puts the card, the root layout, an included top
 * container and three id-mapped texts (an SMS option, a phone number and a submit text) into six
 * slots. The parent keeps the three texts under its own field names. The top container gets a
 * visible close control, the parent_lock_forgot_pin_code_title string and the current Dialog.
 * mDirtyFlags holds bit 1 for a full change on the top container, bit 2 for a new dialog and bit 4
 * for a full invalidation.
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

import com.zalsaro.tablet_login.R;
import com.tellato.zalsaro.BR;

public class ForgetPinDialogBinding extends TextDialogBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CardView cardView;
    // Bits of the bindings that still have to be executed
    public long mDirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        // Six slots: 0 is the card, 1 the root layout, 2 the included top container, and 3 to 5
        // the id-mapped texts below.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes = includes;
        includes.setIncludes(1, new String[]{"tablet_dialog_top_container"}, new int[]{2}, new int[]{R.layout.tablet_dialog_top_container});
        sViewsWithIds.put(R.id.tv_by_sms, 3);
        sViewsWithIds.put(R.id.tv_phone, 4);
        sViewsWithIds.put(R.id.parent_lock_submit, 5);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field 0 is the top container, the only field counted (1) in the constructor, and
        // any other id returns false.
        if (localFieldId != 0) {
            return false;
        }
        return onTopContainerChange((DialogTopContainerBinding) obj, fieldId);
    }

    @Override
    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
        // The lock matches the read-and-clear in executeBindings, so a bit set while a pass runs
        // is kept for the next pass.
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    public final boolean onTopContainerChange(DialogTopContainerBinding dialogTopContainerBinding, int fieldId) {
        // Only BR._all marks bit 1. executeBindings does not test that bit, so it only keeps
        // hasPendingBindings true until the next pass.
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
        // Bit 2 or bit 4 resends the dialog, and bit 4 alone also reapplies the close flag and the
        // title.
        long dialogFlags = dirtyFlags & 6;
        if ((dirtyFlags & 4) != 0) {
            this.topContainer.setCloseVisible(Boolean.TRUE);
            this.topContainer.setTitle(getRoot().getResources().getString(R.string.parent_lock_forgot_pin_code_title));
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

    public ForgetPinDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public ForgetPinDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The parent stores the arguments under its own names: slot 5 (parent_lock_submit) becomes
        // neutralButton, slot 3 (tv_by_sms) becomes version and slot 4 (tv_phone) becomes
        // positiveButton.
        super(bindingComponent, view, 1, (TextView) bindings[5], (DialogTopContainerBinding) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        CardView cardView2 = (CardView) bindings[0];
        this.cardView = cardView2;
        cardView2.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        setContainedBinding(this.topContainer);
        setRootTag(view);
        // Replaces the initial -1 with 4, so the first pass sets the close flag, the title and the
        // dialog.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((Dialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
