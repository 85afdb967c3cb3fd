/*
 * Connects the profile layout to ProfileBaseBinding without binding any data. The constructor
 * collects 19 slots, with the root ConstraintLayout in slot 0 and eighteen views found by id in
 * slots 1 to 18. It casts each view to its type and passes them to the base constructor in its
 * parameter order, which differs from slot order. A single dirty bit from invalidateAll makes the
 * first pass pending. executeBindings only clears that bit, and setVariable accepts no variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.home.R;

public class ProfileBinding extends ProfileBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id's slot must match the cast in the constructor. For example, avatar goes to slot
        // 6, is cast to RoundedImageView, and is passed first as avatarView.
        sViewsWithIds.put(R.id.sign_in_container, 1);
        sViewsWithIds.put(R.id.sign_in, 2);
        sViewsWithIds.put(R.id.sign_up, 3);
        sViewsWithIds.put(R.id.info_container, 4);
        sViewsWithIds.put(R.id.user_info, 5);
        sViewsWithIds.put(R.id.avatar, 6);
        sViewsWithIds.put(R.id.info_name, 7);
        sViewsWithIds.put(R.id.info_email, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.fav_item, 10);
        sViewsWithIds.put(R.id.subscription_item, 11);
        sViewsWithIds.put(R.id.purchase_history_item, 12);
        sViewsWithIds.put(R.id.redemption_code, 13);
        sViewsWithIds.put(R.id.event_list, 14);
        sViewsWithIds.put(R.id.event_state, 15);
        sViewsWithIds.put(R.id.parental_control, 16);
        sViewsWithIds.put(R.id.change_pw, 17);
        sViewsWithIds.put(R.id.logout, 18);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: the eighteen views found by id plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor parameters, not slot numbers. For example,
        // changePwView is second but comes from slot 17, and signInButton comes from slot 2.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is reset, because every other view is located by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used. It keeps hasPendingBindings true until executeBindings
                // runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all the pass does; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected because this binding has no variables.
        return false;
    }
}
