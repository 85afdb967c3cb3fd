/*
 * Binds the sign-up dialog: a card root, a constraint layout hosting two included layouts (the top
 * bar and the agreement section), and sixteen views for the type selector, phone with area, email,
 * verification code with get-code, two framed password inputs with eye images, and the submit
 * view. The constructor maps everything into an index array, hands all eighteen members to the
 * parent class, links both nested bindings as children and calls invalidateAll. executeBindings
 * configures the top bar and then flushes both children. There is one more bit than in the
 * single-include dialogs: 0x1 means the top bar changed, 0x2 means the agreement changed, 0x4
 * means the dialog was set, and 0x8 means a full refresh.
 */
package app.binding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.tablet_login.R;

import com.tellato.zalsaro.BR;

public class SignUpDialogBinding extends BaseSignUpDialogBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final CardView mboundView0;
    public final ConstraintLayout mboundView1;
    /**
     * All bits set at first; the constructor's invalidateAll replaces this with 0x8.
     */
    public long mDirtyFlags = -1;

    static {
        // The size 20 matches the count in mapBindings. Index 1 hosts both includes: the top bar
        // at 2 and the agreement layout at 3.
        sIncludes = new IncludedLayouts(20);
        sIncludes.setIncludes(1, new String[]{"tablet_dialog_top_container", "tablet_layout_agree_conditions"}, new int[]{2, 3}, new int[]{R.layout.tablet_dialog_top_container, R.layout.tablet_layout_agree_conditions});
        sViewsWithIds = new SparseIntArray();
        // Indexes 4 to 19 follow the layout order, from the type selector down to the
        // sign_up_submit view.
        sViewsWithIds.put(R.id.type_container, 4);
        sViewsWithIds.put(R.id.type_phone, 5);
        sViewsWithIds.put(R.id.type_email, 6);
        sViewsWithIds.put(R.id.phone_container, 7);
        sViewsWithIds.put(R.id.tv_area, 8);
        sViewsWithIds.put(R.id.et_phone, 9);
        sViewsWithIds.put(R.id.et_email, 10);
        sViewsWithIds.put(R.id.tv_get_code, 11);
        sViewsWithIds.put(R.id.et_verify, 12);
        sViewsWithIds.put(R.id.pw_container, 13);
        sViewsWithIds.put(R.id.et_pw, 14);
        sViewsWithIds.put(R.id.iv_pw_eye, 15);
        sViewsWithIds.put(R.id.pw_confirm_container, 16);
        sViewsWithIds.put(R.id.et_pw_confirm, 17);
        sViewsWithIds.put(R.id.iv_pw_confirm_eye, 18);
        sViewsWithIds.put(R.id.sign_up_submit, 19);
    }

    public SignUpDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public SignUpDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives slot 0 to the top bar and slot 1 to the agreement binding,
        // matching onFieldChange. Casts follow the parent's parameter order, so indexes jump
        // around, for example email 10 before phone 9, and password 14 before confirmation 17.
        super(bindingComponent, root, 2
            , (EditText) bindings[10]
            , (EditText) bindings[9]
            , (EditText) bindings[14]
            , (EditText) bindings[17]
            , (EditText) bindings[12]
            , (ImageView) bindings[18]
            , (ImageView) bindings[15]
            , (AgreementBindingBase) bindings[3]
            , (LinearLayout) bindings[7]
            , (FrameLayout) bindings[16]
            , (FrameLayout) bindings[13]
            , (TextView) bindings[19]
            , (DialogTopContainerBinding) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // Both nested bindings must be linked before invalidateAll below, because invalidateAll
        // calls into each of them.
        setContainedBinding(this.agreeConditions);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.topContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 replaces any pending bits. It passes both the refresh test and the dialog
                // mask 0xc, so no dialog update is lost.
                mDirtyFlags = 0x8L;
        }
        topContainer.invalidateAll();
        // Both children are invalidated, so the first pass refreshes the agreement section as
        // well.
        agreeConditions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are asked in turn, outside the lock, once this binding's own flags are
        // zero. The first child that reports work ends the check.
        if (topContainer.hasPendingBindings()) {
            return true;
        }
        if (agreeConditions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setDialog(Dialog DialogParam) {
        this.dialog = DialogParam;
        synchronized(this) {
            // Here the dialog bit is 0x4, not 0x2, because 0x2 belongs to the agreement binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopContainer((DialogTopContainerBinding) object, fieldId);
            // Slot 1 is the agreement binding. Any id other than 0 and 1 returns false.
            case 1 :
                return onChangeAgreeConditions((AgreementBindingBase) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTopContainer(DialogTopContainerBinding TopContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAgreeConditions(AgreementBindingBase AgreeConditions, int fieldId) {
        // Only a whole-object change of the agreement binding raises 0x2. Field-level changes are
        // reported as not handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so bits set during the pass survive for another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Dialog dialog = this.dialog;
        // The mask 0xc is 0x4 | 0x8. Example: flags 0x4 forward only the dialog; flags 0x8 also
        // set the title; flags 0x2 or 0x1 alone change nothing here and are handled by the calls
        // at the end.
        long dirtyFlagsForDialog = dirtyFlags & 0xcL;

        // 初始化 Dialog 顶部
        if ((dirtyFlags & 0x8L) != 0) {
            // As with the redemption-code dialog, the close button gets FALSE on each full
            // refresh.
            topContainer.setCloseVisible(Boolean.FALSE);
            topContainer.setTitle(getRoot().getResources().getString(R.string.sign_up_title));
        }

        if (dirtyFlagsForDialog != 0) {
            topContainer.setDialog(dialog);
        }
        ViewDataBinding.executeBindingsOn(topContainer);
        // The agreement binding gets no values from this binding; only its own pending bindings
        // are run, on every pass.
        ViewDataBinding.executeBindingsOn(agreeConditions);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the dialog id returns true. A non-Dialog value throws ClassCastException, and null
        // is accepted.
        if (BR.dialog == variableId) {
            setDialog((Dialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
