/*
 * Binds the phone-entry layout to the shared top bar over nine slots. invalidateAll marks a full
 * rebind on this binding and on the top bar. The next pass shows the close button, sets the phone
 * title, and hands mTopDialog, read directly from the field, to the top bar. setVariable accepts
 * no variables here.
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

public class PhoneDialogBindingImpl extends PhoneDialogBinding  {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts TOP_CONTAINER_INCLUDE;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // There are nine slots: 0 is the root card, 1 is the layout that holds the top bar include
        // placed in slot 2, and 3 to 8 are the ids below.
        TOP_CONTAINER_INCLUDE = new ViewDataBinding.IncludedLayouts(9);
        TOP_CONTAINER_INCLUDE.setIncludes(1
                , new String[] { "tablet_dialog_top_container"}
                , new int[] { 2}
                , new int[] { R.layout.tablet_dialog_top_container});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.phone_container, 3);
        VIEW_IDS.put(R.id.tv_area, 4);
        VIEW_IDS.put(R.id.et_phone, 5);
        VIEW_IDS.put(R.id.tv_get_code, 6);
        VIEW_IDS.put(R.id.et_verify, 7);
        VIEW_IDS.put(R.id.phone_submit, 8);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PhoneDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, TOP_CONTAINER_INCLUDE, VIEW_IDS));
    }
    public PhoneDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The phone input sits in slot 5 and the area-code view in slot 4, so the casts do not run
        // in slot order.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (DialogTopContainerBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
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
            // Assigned, not OR-ed, so an earlier 0x1 bit is dropped. The top bar is invalidated
            // too so it re-runs its own full pass.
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mTopDialog is read once per pass. Since nothing in this class sets the 0x2 bit, a new
        // value reaches the top bar through the 0x4 bit of a full rebind.
        android.app.Dialog dialog = mTopDialog;
        if ((dirtyFlags & 0x4L) != 0) {
            this.topContainer.setCloseVisible(true);
            this.topContainer.setTitle(getRoot().getResources().getString(R.string.edit_info_phone_number));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.topContainer.setDialog(dialog);
        }
        ViewDataBinding.executeBindingsOn(topContainer);
    }
    // dirty flags: 0x1 top container, 0x4 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
