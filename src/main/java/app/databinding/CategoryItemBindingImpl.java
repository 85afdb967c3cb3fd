/*
 * Binds a CategoryX to a single check box, which is the layout root and fills slot 0 of a one-slot
 * view array. Setting a category or invalidating marks a dirty bit and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and, if bit 0x1 or 0x2 is set,
 * writes the category name into the box.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalsaro.network.bean.CategoryX;

import com.tellato.zalsaro.BR;

public class CategoryItemBindingImpl extends CategoryItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public CategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public CategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[0]
            );
        // The check box is the root, so it is both slot 0 and the view given to setRootTag; only
        // its tag is cleared after mapping.
        this.checkBox.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after checkBox is assigned, so the first rebind finds the view
        // in place.
        invalidateAll();
    }

    /**
     * Starts as -1 with all bits set, so hasPendingBindings reports true before the first
     * executeBindings. Bit 0x1 means the category changed and 0x2 means a full invalidation.
     */
    public long dirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

        @Override
        public void setCategory(CategoryX Category) {
            this.category = Category;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.category);
            super.requestRebind();
        }

        @Override
        public void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
        CategoryX category = this.category;
        java.lang.String categoryName = null;

        // Mask 0x3 covers both bits. With a null category, categoryName stays null and the box
        // text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (category != null) {
                    // read category.categoryName
                    categoryName = category.getCategoryName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, categoryName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.category == variableId) {
            setCategory((CategoryX) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
