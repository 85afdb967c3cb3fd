/*
 * Binds the redemption-code dialog: a card root, a constraint layout hosting the included top bar,
 * an input with id et_code and a submit view with id tv_submit. The constructor maps the views
 * into an index array, gives the input, top bar and submit view to the parent class, links the top
 * bar and calls invalidateAll. setDialog and setVariable store a Dialog and set a bit.
 * executeBindings drains the bits under the lock and pushes a title, a hidden close button and the
 * dialog to the top bar. In mDirtyFlags, 0x1 means the top bar changed, 0x2 means the dialog was
 * set, and 0x4 means a full refresh.
 */
package app.binding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.tablet_login.R;

import com.tellato.zalsaro.BR;

public class RedemptionCodeDialogBinding extends BaseRedemptionCodeDialogBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final CardView mboundView0;
    public final ConstraintLayout mboundView1;
    /**
     * Every bit is set initially, and the constructor's invalidateAll overwrites this with 0x4.
     */
    public long mDirtyFlags = -1;

    static {
        // The size 5 equals the count given to mapBindings: the card, the constraint layout, the
        // top-bar binding, the input and the submit view.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"tablet_dialog_top_container"}, new int[]{2}, new int[]{R.layout.tablet_dialog_top_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_code, 3);
        sViewsWithIds.put(R.id.tv_submit, 4);
    }

    public RedemptionCodeDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public RedemptionCodeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects the input, top bar and submit view in that order, so the indexes go
        // 3, 2, 4. The 1 reserves local field slot 0 for the top bar.
        super(bindingComponent, root, 1
            , (EditText) bindings[3]
            , (DialogTopContainerBinding) bindings[2]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the top bar's container, so the top bar's rebinds are requested
        // through this binding.
        setContainedBinding(this.topContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x4 already passes the dialog mask 0x6, so the
                // dialog is still forwarded.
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
        // Checked only after this binding's own bits are found clear, and outside the lock.
        if (topContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setDialog(Dialog DialogParam) {
        // The dialog may be null; it is stored and forwarded unchanged.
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
        // Only a whole-object change of the top bar marks 0x1. Narrower field changes return
        // false.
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
            // Snapshot-and-reset under the lock, so changes made during the pass raise bits for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Dialog dialog = this.dialog;
        // Example: flags 0x2 give 0x2 & 0x6 = 0x2, so only the dialog is forwarded. Flags 0x4 give
        // 0x4, so the close state and title below are set and the dialog is forwarded as well.
        long dirtyFlagsForDialog = dirtyFlags & 0x6L;

        // 初始化 Dialog 顶部
        if ((dirtyFlags & 0x4L) != 0) {
            // Unlike the area and theme dialogs, this top bar gets FALSE for close visibility on
            // every full refresh.
            topContainer.setCloseVisible(Boolean.FALSE);
            topContainer.setTitle(getRoot().getResources().getString(R.string.redemption_code_title));
        }

        if (dirtyFlagsForDialog != 0) {
            topContainer.setDialog(dialog);
        }
        // Flushes the top bar's own pending bindings on every pass, whichever branches above ran.
        ViewDataBinding.executeBindingsOn(topContainer);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false without effect. A non-Dialog value throws ClassCastException
        // at the cast.
        if (BR.dialog == variableId) {
            setDialog((Dialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
