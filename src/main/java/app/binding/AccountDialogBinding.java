/*
 * Binds the account dialog: a card holding a vertical list of three included text-pair rows below
 * an included top container, each with its own binding. It fills the rows' first texts and the top
 * container's title once, hides the close control, and forwards the current Dialog to the top
 * container. In mDirtyFlags, bits 1, 2 and 4 mark full changes on itemOne, itemTwo and itemThree,
 * and bit 8 marks a full change on the top container. Bit 32 marks a new dialog and bit 64 a full
 * invalidation.
 */
package app.binding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.tablet_login.R;
import com.tellato.zalsaro.BR;

public class AccountDialogBinding extends SettingsDialogBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * There is no view-id table, so mapBindings places only the card (slot 0), the list layout
     * (slot 1) and the four includes (slots 2 to 5).
     */
    public static final SparseIntArray sViewsWithIds = null;
    public final CardView cardView;
    // Bits of the bindings that still have to be executed
    public long mDirtyFlags = -1;
    public final LinearLayout listLayout;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes = includes;
        // Slot 1, the list layout, includes the top container into slot 2 and three copies of the
        // same text-pair layout into slots 3, 4 and 5.
        includes.setIncludes(1, new String[]{"tablet_dialog_top_container", "tablet_view_edit_info", "tablet_view_edit_info", "tablet_view_edit_info"}, new int[]{2, 3, 4, 5}, new int[]{R.layout.tablet_dialog_top_container, R.layout.tablet_view_edit_info, R.layout.tablet_view_edit_info, R.layout.tablet_view_edit_info});
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Sends local field 0 to itemOne, 1 to itemTwo, 2 to itemThree and 3 to topContainer,
        // which matches the count of 4 passed to the parent constructor. Any other id returns
        // false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    return onTopContainerChange((DialogTopContainerBinding) obj, fieldId);
                }
                return onItemThreeChange((TextPairBinding) obj, fieldId);
            }
            return onItemTwoChange((TextPairBinding) obj, fieldId);
        }
        return onItemOneChange((TextPairBinding) obj, fieldId);
    }

    @Override
    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    public final boolean onItemThreeChange(TextPairBinding editFieldBinding, int fieldId) {
        // Like the other three handlers, only BR._all counts. Bits 1, 2, 4 and 8 are not tested in
        // executeBindings, so they only keep hasPendingBindings true until the next pass clears
        // them.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    public final boolean onItemOneChange(TextPairBinding editFieldBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onItemTwoChange(TextPairBinding editFieldBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onTopContainerChange(DialogTopContainerBinding dialogTopContainerBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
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
        // 96 is 32 | 64, so the dialog is resent when it changed or on a full invalidation.
        long dialogFlags = dirtyFlags & 96;
        // Static texts are set only on a full invalidation. The third row gets the
        // parent_lock_title string followed by the literal PIN suffix.
        if ((dirtyFlags & 64) != 0) {
            this.itemOne.setFirstText(getRoot().getResources().getString(R.string.change_pw_title));
            this.itemTwo.setFirstText(getRoot().getResources().getString(R.string.edit_info_title));
            this.itemThree.setFirstText(getRoot().getResources().getString(R.string.parent_lock_title) + " (Default PIN Code:0000)");
            this.topContainer.setCloseVisible(Boolean.FALSE);
            this.topContainer.setTitle(getRoot().getResources().getString(R.string.account_title));
        }
        if (dialogFlags != 0) {
            this.topContainer.setDialog(dialog2);
        }
        // Each included binding then runs its own pending work, so the texts and the dialog pushed
        // above are applied in this pass.
        ViewDataBinding.executeBindingsOn(this.topContainer);
        ViewDataBinding.executeBindingsOn(this.itemTwo);
        ViewDataBinding.executeBindingsOn(this.itemThree);
        ViewDataBinding.executeBindingsOn(this.itemOne);
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any of the four included bindings still has pending
        // work.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.topContainer.hasPendingBindings()) {
            return true;
        }
        if (this.itemTwo.hasPendingBindings()) {
            return true;
        }
        if (this.itemThree.hasPendingBindings()) {
            return true;
        }
        if (this.itemOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 alone means redo everything. Each included binding is also invalidated so that
            // its own views refresh.
            this.mDirtyFlags = 64;
        }
        this.topContainer.invalidateAll();
        this.itemTwo.invalidateAll();
        this.itemThree.invalidateAll();
        this.itemOne.invalidateAll();
        requestRebind();
    }

    public AccountDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, (SparseIntArray) null));
    }

    public AccountDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The parent stores its arguments in order, so slot 5 becomes itemOne, slot 3 itemTwo and
        // slot 4 itemThree. That makes itemOne the third text-pair include listed above.
        super(bindingComponent, view, 4, (TextPairBinding) bindings[5], (TextPairBinding) bindings[3], (TextPairBinding) bindings[4], (DialogTopContainerBinding) bindings[2]);
        setContainedBinding(this.itemOne);
        setContainedBinding(this.itemTwo);
        CardView cardView2 = (CardView) bindings[0];
        this.cardView = cardView2;
        cardView2.setTag((Object) null);
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        this.listLayout = linearLayout;
        linearLayout.setTag((Object) null);
        setContainedBinding(this.itemThree);
        setContainedBinding(this.topContainer);
        setRootTag(view);
        // Replaces the initial -1 with 64, so the first pass sets every static text and the
        // dialog.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.dialog is accepted, and any other id returns false and changes nothing. A value
        // that is not a Dialog fails the cast.
        if (BR.dialog == variableId) {
            setDialog((Dialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
