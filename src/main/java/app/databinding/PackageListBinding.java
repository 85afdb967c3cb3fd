/*
 * Connects the package list layout to PackageListBaseBinding without binding any data of its own.
 * The constructor fills a seven-slot array, with the root LinearLayout in slot 0 and six views
 * found by id in slots 1 to 6. It passes those six to the base class in its parameter order and
 * starts with one dirty bit. With no variables, executeBindings only clears the flags and
 * setVariable rejects every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.home.R;

public class PackageListBinding extends PackageListBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers must match the casts in the constructor. For example, slot 3 is cast to
        // RecyclerView and passed as basicRecyclerView.
        sViewsWithIds.put(R.id.top_container, 1);
        sViewsWithIds.put(R.id.basic_package_title, 2);
        sViewsWithIds.put(R.id.basic_recyclerview, 3);
        sViewsWithIds.put(R.id.additional_title, 4);
        sViewsWithIds.put(R.id.additional_recyclerview, 5);
        sViewsWithIds.put(R.id.tips, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public PackageListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the six views found by id plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public PackageListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example,
        // additionalRecyclerView comes first but is read from slot 5.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is reset, because the other views are located by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit. It makes hasPendingBindings report true until the next
                // pass.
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
            // Clearing the flags is the whole pass; no view is written.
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
