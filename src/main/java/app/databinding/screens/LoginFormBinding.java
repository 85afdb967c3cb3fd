/*
 * Binds a login form whose sixteen child views are looked up by id and handed to
 * InputFormBaseBinding. A NestedScrollView and a ConstraintLayout are kept here as the two outer
 * layouts. The only variable is activity, accepted through setVariable and stored by setActivity;
 * executeBindings does not read it and only resets mDirtyFlags. The constructor clears the outer
 * layouts' tags, tags the root with this binding and calls invalidateAll, which sets flag 2 and
 * schedules a pass.
 */
package app.databinding.screens;

import com.tellato.zalsaro.BR;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.mobile.R;

public class LoginFormBinding extends InputFormBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // view ids mapped to their index in the bindings array
        SparseIntArray viewIds = new SparseIntArray();
        // Ids map to slots 2 through 17; slots 0 and 1 hold the scroll view and the constraint
        // layout.
        sViewsWithIds = viewIds;
        viewIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.layout_agree_conditions, 3);
        sViewsWithIds.put(R.id.name_title, 4);
        sViewsWithIds.put(R.id.et_name, 5);
        sViewsWithIds.put(R.id.password_title, 6);
        sViewsWithIds.put(R.id.pw_container, 7);
        sViewsWithIds.put(R.id.et_pw, 8);
        sViewsWithIds.put(R.id.iv_pw_eye, 9);
        sViewsWithIds.put(R.id.forgot_pw, 10);
        sViewsWithIds.put(R.id.sign_in_btn, 11);
        sViewsWithIds.put(R.id.line_container, 12);
        sViewsWithIds.put(R.id.google_login, 13);
        sViewsWithIds.put(R.id.facebook_login, 14);
        sViewsWithIds.put(R.id.tv_register_remind, 15);
        sViewsWithIds.put(R.id.login_type, 16);
        sViewsWithIds.put(R.id.tv_privacy_agreement_remind, 17);
    }

    public final NestedScrollView scrollView;
    public final ConstraintLayout rootLayout;

    /**
     * -1 marks the binding as pending until invalidateAll sets 2.
     */
    public long mDirtyFlags = -1L;

    public LoginFormBinding(DataBindingComponent bindingComponent, View root) {
        // Length 18 covers slots 0 to 17, the highest id slot being 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId,
                                 Object object, int fieldId) {
        return false;
    }

    @Override
    public void setActivity(Activity activity) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.activity = activity;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, so afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Flag 2 is the only value this binding ever sets, and any non-zero value counts as
            // pending.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match InputFormBaseBinding's constructor, not slot order: slot 5
        // (et_name) comes first, slot 8 (et_pw) second and slot 14 (facebook_login) third.
        super(bindingComponent, root, 0
                , (EditText) bindings[5]
                , (EditText) bindings[8]
                , (LinearLayout) bindings[14]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[13]
                , (ImageView) bindings[9]
                , (View) bindings[3]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[16]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (FrameLayout) bindings[7]
                , (TextView) bindings[11]
                , (View) bindings[2]
                , (TextView) bindings[17]
                , (TextView) bindings[15]
        );
        // Slot 0 must be a NestedScrollView and slot 1 a ConstraintLayout, or these casts throw
        // ClassCastException.
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view so it can later be retrieved from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A matching id casts the value to Activity, which throws ClassCastException for another
        // type; any other id leaves the binding untouched and returns false.
        if (BR.activity == variableId) {
            setActivity((Activity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
