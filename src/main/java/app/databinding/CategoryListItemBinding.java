/*
 * Binding base for a check-box item layout backed by a CategoryListData.Category; the subclass
 * implements setCategory, and getCategory returns mCategory as last stored.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalsaro.network.bean.CategoryListData;

public abstract class CategoryListItemBinding extends ViewDataBinding {
    // variables
    public CategoryListData.Category mCategory;

    /**
     * Only reads the field and triggers no binding.
     */
    public CategoryListData.Category getCategory() {
        return mCategory;
    }
    public final android.widget.CheckBox checkBox;

    public CategoryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }
    public abstract void setCategory(CategoryListData.Category Category);
}
