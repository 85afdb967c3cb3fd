/*
 * Binds a layout with a NestedScrollView, a LinearLayout, two title TextViews, two RecyclerViews
 * and a tips TextView, and has no variables. The five inner views go to PackageListBindingBase,
 * and the two outer layouts are kept here with their tags cleared. invalidateAll sets flag 1 and
 * schedules a pass, and executeBindings only clears the flags.
 */
package app.databinding.screens;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.mobile.R;

public class PackageListBinding extends PackageListBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // view ids mapped to their index in the bindings array
        SparseIntArray viewIds = new SparseIntArray();
        // Slots 2 to 6 are found by id; slots 0 and 1, the scroll view and the linear layout, are
        // not.
        sViewsWithIds = viewIds;
        viewIds.put(R.id.base_package_title, 2);
        sViewsWithIds.put(R.id.base_recyclerview, 3);
        sViewsWithIds.put(R.id.additional_title, 4);
        sViewsWithIds.put(R.id.additional_recyclerview, 5);
        sViewsWithIds.put(R.id.tips, 6);
    }

    public final NestedScrollView scrollView;
    public final LinearLayout rootLayout;

    /**
     * -1 keeps hasPendingBindings true until invalidateAll sets 1.
     */
    public long mDirtyFlags = -1L;

    public PackageListBinding(DataBindingComponent bindingComponent, View root) {
        // Length 7 covers slots 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId,
                                 Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, resetting the flags is the whole pass.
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

    public PackageListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow PackageListBindingBase's parameter order, so slot 5
        // (additional_recyclerview) comes first and slot 2 (base_package_title) third.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[6]
        );
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted; every id returns false.
        return false;
    }
}
