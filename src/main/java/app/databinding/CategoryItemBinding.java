/*
 * Binding base for a layout whose one view field is a check box, and which keeps the category it
 * shows; subclasses implement setCategory and fill the box.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalsaro.network.bean.CategoryX;

public abstract class CategoryItemBinding extends ViewDataBinding {
    // variables
    public CategoryX category;
    /**
     * The check box is final and set once by the constructor.
     */
    public final android.widget.CheckBox checkBox;

    public CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }
    public abstract void setCategory(CategoryX Category);
}
