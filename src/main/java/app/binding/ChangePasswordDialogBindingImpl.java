/*
 * Binds the change-password layout and drives its included top bar. The layout is mapped into 13
 * slots, the top bar's binding is registered as a contained child, and three dirty bits record
 * what changed. setDialog or invalidateAll schedule a pass. executeBindings then pushes a fixed
 * title, a hidden close button and the current dialog into the top bar, and runs the top bar's own
 * pending bindings in the same pass.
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

public class ChangePasswordDialogBindingImpl extends ChangePasswordDialogBinding  {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts TOP_CONTAINER_INCLUDE;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // There are thirteen slots. The view in slot 1 holds one include of the top container
        // layout, whose binding lands in slot 2. Ids then fill slots 3 to 12, and slot 0 is the
        // root card.
        TOP_CONTAINER_INCLUDE = new ViewDataBinding.IncludedLayouts(13);
        TOP_CONTAINER_INCLUDE.setIncludes(1
                , new String[] { "tablet_dialog_top_container"}
                , new int[] { 2}
                , new int[] { R.layout.tablet_dialog_top_container});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.now_pw_container, 3);
        VIEW_IDS.put(R.id.et_now_pw, 4);
        VIEW_IDS.put(R.id.iv_now_pw_eye, 5);
        VIEW_IDS.put(R.id.pw_container, 6);
        VIEW_IDS.put(R.id.et_pw, 7);
        VIEW_IDS.put(R.id.iv_pw_eye, 8);
        VIEW_IDS.put(R.id.pw_confirm_container, 9);
        VIEW_IDS.put(R.id.et_pw_confirm, 10);
        VIEW_IDS.put(R.id.iv_pw_confirm_eye, 11);
        VIEW_IDS.put(R.id.tv_submit, 12);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ChangePasswordDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, TOP_CONTAINER_INCLUDE, VIEW_IDS));
    }
    public ChangePasswordDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field. setContainedBinding below fills it with
        // topContainer, so the top bar's changes arrive in onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[6]
            , (DialogTopContainerBinding) bindings[2]
            , (android.widget.TextView) bindings[12]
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
        // A change still queued in the child top bar counts as pending for this dialog too.
        if (topContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops the 0x1 and 0x2 bits, since a full rebind covers
            // them. The child is invalidated too so its listeners, visibility and title are
            // reapplied.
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
    /**
     * Only the child's BR.topContainer notification marks this binding dirty; any other field id
     * returns false and is ignored.
     */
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
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the same lock the setters use. A setter that runs
        // during this pass therefore leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.app.Dialog dialog = mDialog;
        if ((dirtyFlags & 0x4L) != 0) {
            this.topContainer.setCloseVisible(false);
            this.topContainer.setTitle(getRoot().getResources().getString(R.string.change_pw_title));
        }
        // 0x6 covers a new dialog (0x2) or a full rebind (0x4). After setDialog alone, dirtyFlags
        // is 0x2: the title block above is skipped and only the dialog is passed down.
        if ((dirtyFlags & 0x6L) != 0) {
            this.topContainer.setDialog(dialog);
        }
        // Runs the child's pending bindings now, so the top bar shows the values set above in this
        // same pass rather than waiting for its own scheduled pass.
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
