/*
 * Declares the base type for a popular-tag row. It holds two TextViews, labelCount and labelName,
 * and the current PopularTagData.Label in mLabel. The subclass implements setLabel to refresh the
 * views from that label.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalsaro.network.bean.search.PopularTagData;

public abstract class PopularTagBinding extends ViewDataBinding {
    public final android.widget.TextView labelCount;
    public final android.widget.TextView labelName;
    public PopularTagData.Label mLabel;

    public PopularTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView labelCount
        , android.widget.TextView labelName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelCount = labelCount;
        this.labelName = labelName;
    }
    public abstract void setLabel(PopularTagData.Label label);
}
