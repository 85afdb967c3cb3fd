/*
 * Binds a phone-verification layout with title and description texts, a phone row with area code,
 * phone label and edit field, a get-pin control, and cancel and confirm controls. All ten child
 * views are found by id and handed to PhoneVerifyBindingBase. A LinearLayout and a
 * ConstraintLayout are kept here as the outer layouts. There are no variables; executeBindings
 * only clears mDirtyFlags, which invalidateAll sets to 1 from the constructor.
 */
package app.databinding.screens;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.mobile.R;

public class PhoneVerifyBinding extends PhoneVerifyBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // view ids mapped to their index in the bindings array
        SparseIntArray viewIds = new SparseIntArray();
        // Ids occupy slots 2 to 11; slot 0 is the outer LinearLayout and slot 1 the
        // ConstraintLayout.
        sViewsWithIds = viewIds;
        viewIds.put(R.id.pin_number, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.phone_item, 5);
        sViewsWithIds.put(R.id.tv_phone, 6);
        sViewsWithIds.put(R.id.tv_area, 7);
        sViewsWithIds.put(R.id.edit_phone, 8);
        sViewsWithIds.put(R.id.get_pin, 9);
        sViewsWithIds.put(R.id.cancel, 10);
        sViewsWithIds.put(R.id.confirm, 11);
    }

    public final LinearLayout rootLayout;
    public final ConstraintLayout constraintRoot;

    /**
     * -1 keeps the binding pending until invalidateAll sets 1.
     */
    public long mDirtyFlags = -1L;

    public PhoneVerifyBinding(DataBindingComponent bindingComponent, View root) {
        // Length 12 covers slots 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId,
                                 Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views, so the pass ends once the flags are zero.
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public PhoneVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows PhoneVerifyBindingBase's parameters, not slot order: slot 7 (tv_area)
        // becomes areaCodeText and slot 6 (tv_phone) becomes phoneText.
        super(bindingComponent, root, 0
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[4]
                , (EditText) bindings[8]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[5]
                , (View) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Both outer layouts have their tags cleared before the root is tagged with this binding.
        this.constraintRoot = (ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }
}
