/*
 * Binds the PIN-change dialog. mapBindings places the card, the root layout, an included top
 * container and twelve id-mapped views into fifteen slots, and the parent keeps them as fields.
 * The id-mapped views are the current, new and confirm PIN views with their titles, a forget-PIN
 * text, a phone container with phone, get-code and verify fields, and a submit text. The only
 * bound values are the top container's title, its hidden close control and the current Dialog.
 * mDirtyFlags uses bit 1 for a full change on the top container, bit 2 for a new dialog and bit 4
 * for a full invalidation.
 */
package app.binding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.common.views.PinView;
import com.zalsaro.tablet_login.R;
import com.tellato.zalsaro.BR;

public class ChangePinDialogBinding extends PinChangeDialogBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final CardView cardView;
    // Bits of the bindings that still have to be executed
    public long mDirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        // Fifteen slots: 0 is the card, 1 the root layout, 2 the included top container, and 3 to
        // 14 the id-mapped views below.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes = includes;
        includes.setIncludes(1, new String[]{"tablet_dialog_top_container"}, new int[]{2}, new int[]{R.layout.tablet_dialog_top_container});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.now_pin_title, 3);
        sViewsWithIds.put(R.id.now_pin, 4);
        sViewsWithIds.put(R.id.forget_pin_code, 5);
        sViewsWithIds.put(R.id.new_pin_title, 6);
        sViewsWithIds.put(R.id.new_pin, 7);
        sViewsWithIds.put(R.id.confirm_pin_title, 8);
        sViewsWithIds.put(R.id.confirm_pin, 9);
        sViewsWithIds.put(R.id.phone_container, 10);
        sViewsWithIds.put(R.id.tv_phone, 11);
        sViewsWithIds.put(R.id.tv_get_code, 12);
        sViewsWithIds.put(R.id.et_verify, 13);
        sViewsWithIds.put(R.id.parent_lock_submit, 14);
    }

    public ChangePinDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Only local field 0, the top container, is handled, which matches the count of 1 passed
        // to the parent.
        return onTopContainerChange((DialogTopContainerBinding) obj, fieldId);
    }

    @Override
    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            // Set under the same lock that executeBindings uses to read and clear the bits, so
            // this bit cannot be lost to a pass that is running.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    public final boolean onTopContainerChange(DialogTopContainerBinding dialogTopContainerBinding, int fieldId) {
        // Only BR._all marks bit 1, and executeBindings never tests that bit. It only keeps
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
        // Bits 2 and 4 both resend the dialog, while the title and the hidden close control are
        // applied only under bit 4.
        long dialogFlags = dirtyFlags & 6;
        if ((dirtyFlags & 4) != 0) {
            this.topContainer.setCloseVisible(Boolean.FALSE);
            this.topContainer.setTitle(getRoot().getResources().getString(R.string.parent_lock_new_navigation_title));
        }
        if (dialogFlags != 0) {
            this.topContainer.setDialog(dialog2);
        }
        // Runs the top container's pending work in this pass, so the values just set on it take
        // effect.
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
            // Assigned rather than OR-ed, because bit 4 alone stands for a full refresh.
            this.mDirtyFlags = 4;
        }
        this.topContainer.invalidateAll();
        requestRebind();
    }

    public ChangePinDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each slot feeds the parent field for the same view. Slot 9 becomes confirmPin, 8
        // confirmPinTitle, 13 etVerify, 5 forgetPinCode, 7 newPin, 6 newPinTitle, 4 nowPin and 3
        // nowPinTitle. Slot 14 (parent_lock_submit) becomes fenbeMexSubmit, 10 phoneContainer, 12
        // tvGetCode and 11 tvPhone.
        super(bindingComponent, view, 1, (PinView) bindings[9], (TextView) bindings[8], (EditText) bindings[13], (TextView) bindings[5], (PinView) bindings[7], (TextView) bindings[6], (PinView) bindings[4], (TextView) bindings[3], (TextView) bindings[14], (FrameLayout) bindings[10], (DialogTopContainerBinding) bindings[2], (TextView) bindings[12], (TextView) bindings[11]);
        CardView cardView2 = (CardView) bindings[0];
        this.cardView = cardView2;
        cardView2.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        setContainedBinding(this.topContainer);
        setRootTag(view);
        // Overwrites the initial -1 with 4, so the first pass applies the title, the close flag
        // and the dialog.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.dialog is accepted, and other ids return false.
        if (BR.dialog == variableId) {
            setDialog((Dialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
