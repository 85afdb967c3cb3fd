/*
 * Binds the nickname dialog layout. Its steps match the language dialog binding, but the top bar's
 * title is the nickname edit string. Static tables map one include and two views with ids into
 * five slots. Setters and the child change callback mark dirty bits. executeBindings consumes them
 * under the lock, pushes the dialog, close visibility and title to the top bar, then runs the top
 * bar's bindings.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellato.zalsaro.BR;

public class NickNameDialogBindingImpl extends NickNameDialogBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root card, 1 the constraint layout hosting the include, 2 the top
        // bar, 3 the nickname field and 4 the submit button.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"tablet_dialog_top_container"},
            new int[] {2},
            new int[] {com.zalsaro.tablet_login.R.layout.tablet_dialog_top_container});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalsaro.tablet_login.R.id.et_nick_name, 3);
        sViewsWithIds.put(com.zalsaro.tablet_login.R.id.nick_name_submit, 4);
    }
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public NickNameDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public NickNameDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, is the included top bar. Slot 3 becomes the nickname input and
        // slot 4 the submit button.
        super(bindingComponent, root, 1
            , (com.zalsaro.common.views.LineEditTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (app.binding.DialogTopContainerBinding) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags mapBindings relied on, now that these views are held in fields.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.topContainer);
        setRootTag(root);
        // The initial full invalidate makes the first pass set the dialog, close visibility and
        // title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all bit 0x4 falls inside both masks, 0x6 and 0x4, so every branch of
                // executeBindings runs.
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
        // A binding still pending in the top bar counts as pending here too.
        if (topContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setDialog(@Nullable android.app.Dialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // 0x2 marks the dialog. A later setDialog gives flags 0x2: 0x2 & 0x6 is non-zero, so
            // the dialog is forwarded, and 0x2 & 0x4 is zero, so the title is left as is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogTopContainer((app.binding.DialogTopContainerBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDialogTopContainer(app.binding.DialogTopContainerBinding DialogTopContainer, int fieldId) {
        // A whole-object change of the top bar sets 0x1 and returns true so a rebind is scheduled;
        // any other field id returns false.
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
            // Reading and zeroing the flags in one locked block keeps bits set by a setter during
            // binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.app.Dialog dialog = mDialog;
        if ((dirtyFlags & 0x6L) != 0) {
                this.topContainer.setDialog(dialog);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                this.topContainer.setCloseVisible(true);
                // Close visibility and title are constants, applied only when the all bit is set.
                this.topContainer.setTitle(getRoot().getResources().getString(com.zalsaro.tablet_login.R.string.edit_info_nick_name));
        }
        // Runs the child after the values above are set, so it binds them in the same pass.
        executeBindingsOn(topContainer);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topContainer
        flag 1 (0x2L): dialog
        flag 2 (0x4L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id other than the dialog, so the caller knows this layout
        // does not take it.
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((android.app.Dialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
