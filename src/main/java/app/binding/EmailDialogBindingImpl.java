/*
 * Binds an email-entry layout (email and verification-code inputs, a get-code text view and a
 * submit view) to the shared top bar. It maps seven slots, registers the top bar as a contained
 * child and keeps three dirty bits. executeBindings shows the close button, sets the email title
 * from resources and forwards the stored dialog to the top bar, then runs the top bar's own pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.tablet_login.R;

import com.tellato.zalsaro.BR;

public class EmailDialogBindingImpl extends BaseLineEditDialogBinding  {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts TOP_CONTAINER_INCLUDE;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // There are seven slots: slot 0 is the root card, slot 1 is the layout holding the top bar
        // include, whose binding goes to slot 2, and ids fill slots 3 to 6.
        TOP_CONTAINER_INCLUDE = new ViewDataBinding.IncludedLayouts(7);
        TOP_CONTAINER_INCLUDE.setIncludes(1
                , new String[] { "tablet_dialog_top_container"}
                , new int[] { 2}
                , new int[] { R.layout.tablet_dialog_top_container});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.et_email, 3);
        VIEW_IDS.put(R.id.tv_get_code, 4);
        VIEW_IDS.put(R.id.et_verify, 5);
        VIEW_IDS.put(R.id.email_submit, 6);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public EmailDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, TOP_CONTAINER_INCLUDE, VIEW_IDS));
    }
    public EmailDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the slot numbers from VIEW_IDS: 4 for the get-code view, 3 and 5 for
        // the email and code inputs, 2 for the top bar and 6 for submit.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (com.zalsaro.common.views.LineEditTextView) bindings[3]
            , (com.zalsaro.common.views.LineEditTextView) bindings[5]
            , (DialogTopContainerBinding) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.cardView =  (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout =  (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setContainedBinding(this.topContainer);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        topContainer.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTopContainerChanged((DialogTopContainerBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onTopContainerChanged(DialogTopContainerBinding TopContainer, int fieldId) {
        switch (fieldId) {
            case BR.topContainer: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDialog(@Nullable android.app.Dialog Dialog) {
        // Stores into the dialog field inherited from the base binding rather than one declared
        // here; executeBindings reads it back from there.
        this.dialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.app.Dialog dialog = this.dialog;
        // Unlike the password and settings dialogs, this one shows the close button. The block
        // runs only on a full rebind, that is, at construction or after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.topContainer.setCloseVisible(true);
            this.topContainer.setTitle(getRoot().getResources().getString(R.string.edit_info_email_address));
        }
        // For example, setDialog(d) followed by a pass gives dirtyFlags 0x2, so only setDialog(d)
        // on the top bar runs. The top bar then sets its own dialog bit, and executeBindingsOn
        // applies it at once.
        if ((dirtyFlags & 0x6L) != 0) {
            this.topContainer.setDialog(dialog);
        }
        ViewDataBinding.executeBindingsOn(topContainer);
    }
    // dirty flags: 0x1 top container, 0x2 dialog, 0x4 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((android.app.Dialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
