/*
 * Binds the language dialog layout. The static tables map the include and the views with ids to
 * slots in a bindings array, and the constructor casts those slots into fields. Setters and child
 * change callbacks set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock, pushes the dialog, the close-button visibility and the title
 * into the included top bar, and finally runs the top bar's own pending bindings.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellato.zalsaro.BR;

public class LanguageDialogBindingImpl extends LanguageDialogBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root card, 1 the constraint layout that hosts the include, 2 the
        // included top bar, and 3 to 5 the radio group and buttons found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"tablet_dialog_top_container"},
            new int[] {2},
            new int[] {com.zalsaro.tablet_login.R.layout.tablet_dialog_top_container});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalsaro.tablet_login.R.id.radio_group, 3);
        sViewsWithIds.put(com.zalsaro.tablet_login.R.id.language_en, 4);
        sViewsWithIds.put(com.zalsaro.tablet_login.R.id.language_ch, 5);
    }
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public LanguageDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a six-entry array using these tables;
        // the three-argument constructor then reads the slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LanguageDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, index 0, which onFieldChange maps to the included top bar.
        // Slot 5 becomes the Chinese button and slot 4 the English one, so the argument order must
        // match the id table above.
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[3]
            , (app.binding.DialogTopContainerBinding) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the binding tags that mapBindings used to locate these unnamed views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.topContainer);
        setRootTag(root);
        // Ends with a full invalidate so the first executeBindings applies every value, including
        // the constant title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The bit 0x4 alone satisfies both masks in
                // executeBindings, 0x6 and 0x4, so a full invalidate reapplies everything.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so its own values are reapplied when executeBindingsOn
        // runs it.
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
        // Pending work in the included top bar also counts, so this returns true until both
        // bindings are up to date.
        if (topContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setDialog(@Nullable android.app.Dialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // 0x2 is the dialog bit. For example, setting a dialog after the first bind leaves
            // flags at 0x2: 0x2 & 0x6 is non-zero, so the top bar gets the dialog, but 0x2 & 0x4
            // is zero, so the title is not sent again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the top bar binding registered at construction; any other id
                // reports no change.
                return onChangeDialogTopContainer((app.binding.DialogTopContainerBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDialogTopContainer(app.binding.DialogTopContainerBinding DialogTopContainer, int fieldId) {
        // Only a whole-object change sets 0x1; other field ids return false. No branch below tests
        // 0x1, but returning true makes ViewDataBinding request a rebind, and executeBindingsOn
        // then refreshes the child.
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
            // Copies and zeroes the flags inside the lock. A setter that runs during binding
            // therefore sets fresh bits for the next pass rather than having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.app.Dialog dialog = mDialog;
        if ((dirtyFlags & 0x6L) != 0) {
                this.topContainer.setDialog(dialog);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                this.topContainer.setCloseVisible(true);
                // The title string is read through the root view's resources on each full rebind,
                // so it follows the current locale resources.
                this.topContainer.setTitle(getRoot().getResources().getString(com.zalsaro.tablet_login.R.string.setting_language));
        }
        // Runs after the setters above, so the child binds the new dialog and title in this same
        // pass.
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
        // Any id other than the dialog variable returns false, which tells the caller that this
        // layout does not own that variable.
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((android.app.Dialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
