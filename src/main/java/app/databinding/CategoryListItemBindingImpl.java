/*
 * Shows a CategoryListData.Category's name as the text of a root check box. setCategory stores the
 * value in mCategory, sets bit 0x1, notifies listeners of BR.category and requests a rebind.
 * executeBindings later takes and clears the bits under the lock and writes the name when bit 0x1
 * or 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalsaro.network.bean.CategoryListData;

import com.tellato.zalsaro.BR;

public class CategoryListItemBindingImpl extends CategoryListItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public CategoryListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public CategoryListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[0]
            );
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * All bits start set, so a fresh binding reports pending work until executeBindings first
     * runs; invalidateAll replaces them with 0x2 alone.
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
        public void setCategory(CategoryListData.Category Category) {
            this.mCategory = Category;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.category);
            super.requestRebind();
        }

        @Override
        public void executeBindings() {
            // Because the bits are copied and cleared under the lock, a setCategory racing with
            // this pass sets bit 0x1 again afterwards and schedules another pass, so that change
            // is not lost.
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
        CategoryListData.Category category = this.mCategory;
        java.lang.String categoryName = null;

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
            setCategory((CategoryListData.Category) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
