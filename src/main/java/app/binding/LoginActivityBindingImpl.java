/*
 * Binds the sign-in layout and forwards the activity and fixed header settings to the included top
 * bar. The static tables place both includes and ten views with ids into a fourteen-slot array
 * that the constructor unpacks. Setters and child change callbacks OR bits into mDirtyFlags and
 * request a rebind. executeBindings consumes the bits under the lock, updates the top bar, then
 * runs both child bindings in turn.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellato.zalsaro.BR;

public class LoginActivityBindingImpl extends LoginActivityBinding  {


    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the root frame and 1 the constraint layout hosting both includes,
        // with the top bar in 2 and the agreement layout in 3. Slots 4 to 13 are the views looked
        // up by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"tablet_activity_top_container", "tablet_layout_agree_conditions"},
            new int[] {2, 3},
            new int[] {com.zalsaro.tablet_login.R.layout.tablet_activity_top_container, com.zalsaro.tablet_login.R.layout.tablet_layout_agree_conditions});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalsaro.tablet_login.R.id.et_name, 4);
        sViewsWithIds.put(com.zalsaro.tablet_login.R.id.pw_container, 5);
        sViewsWithIds.put(com.zalsaro.tablet_login.R.id.et_pw, 6);
        sViewsWithIds.put(com.zalsaro.tablet_login.R.id.iv_pw_eye, 7);
        sViewsWithIds.put(com.zalsaro.tablet_login.R.id.forgot_pw, 8);
        sViewsWithIds.put(com.zalsaro.tablet_login.R.id.sign_in_btn, 9);
        sViewsWithIds.put(com.zalsaro.tablet_login.R.id.line_container, 10);
        sViewsWithIds.put(com.zalsaro.tablet_login.R.id.google_login, 11);
        sViewsWithIds.put(com.zalsaro.tablet_login.R.id.facebook_login, 12);
        sViewsWithIds.put(com.zalsaro.tablet_login.R.id.tv_register_remind, 13);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public LoginActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the fourteen-entry array in one pass over the inflated views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public LoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked: 0 for the top bar and 1 for the agreement layout, matching
        // the onFieldChange cases. For example, slot 6 becomes the password input and slot 12 the
        // Facebook button, following the id table.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (app.binding.AgreementBindingBase) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (app.binding.ActivityTopBinding) bindings[2]
            , (android.widget.TextView) bindings[13]
            );
        // Registers each include as a child binding of this one.
        setContainedBinding(this.agreeConditionsLayout);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.topContainer);
        setRootTag(root);
        // The full invalidate ensures the first pass sends the activity, the hidden state and the
        // title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the all bit, and both masks used in executeBindings, 0xc and 0x8, contain
                // it.
                mDirtyFlags = 0x8L;
        }
        // Both children are invalidated as well, so their own bindings reapply when
        // executeBindingsOn runs them.
        topContainer.invalidateAll();
        agreeConditionsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true while either included binding still has work, not only this one.
        if (topContainer.hasPendingBindings()) {
            return true;
        }
        if (agreeConditionsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable android.app.Activity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x4 is the activity bit. For example, setActivity after the first bind gives flags
            // 0x4: 0x4 & 0xc is non-zero, so the top bar receives the activity, but 0x4 & 0x8 is
            // zero, so the visibility and title are not resent.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the top bar and 1 is the agreement layout, in the order they
                // were registered.
                return onChangeTopContainer((app.binding.ActivityTopBinding) object, fieldId);
            case 1 :
                return onChangeAgreeConditionsLayout((app.binding.AgreementBindingBase) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTopContainer(app.binding.ActivityTopBinding TopContainer, int fieldId) {
        // Only whole-object changes of the top bar mark 0x1 and return true, which makes
        // ViewDataBinding schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAgreeConditionsLayout(app.binding.AgreementBindingBase AgreeConditionsLayout, int fieldId) {
        // Same for the agreement layout with bit 0x2; no branch in executeBindings tests 0x1 or
        // 0x2, so the effect is the rebind that runs the children.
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
            // Takes and clears the flags under the lock, so bits set while binding survive for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.app.Activity activity = mActivity;
        if ((dirtyFlags & 0xcL) != 0) {
                this.topContainer.setActivity(activity);
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // Visibility and title are constants, so they are sent only on a full invalidate,
                // never on an activity change alone.
                this.topContainer.setVisible(false);
                this.topContainer.setTitle(getRoot().getResources().getString(com.zalsaro.tablet_login.R.string.sign_in_title));
        }
        // Children bind after the values above are pushed, the top bar first, then the agreement
        // layout.
        executeBindingsOn(topContainer);
        executeBindingsOn(agreeConditionsLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topContainer
        flag 1 (0x2L): agreeConditionsLayout
        flag 2 (0x4L): activity
        flag 3 (0x8L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the activity variable is accepted; any other id returns false.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((android.app.Activity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
