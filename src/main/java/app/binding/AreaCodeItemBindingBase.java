/*
 * Declares the views of an area code row: two text views for name and number, plus a selection
 * background and icon. It also holds the mAreaCode field, which the subclass fills in setAreaCode
 * and reads in executeBindings.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.network.bean.login.AreaData;

public abstract class AreaCodeItemBindingBase extends ViewDataBinding {
    public AreaCodeItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView areaName
        , TextView areaNumber
        , ImageView selectedBackground
        , ImageView selectedIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.areaName = areaName;
        this.areaNumber = areaNumber;
        this.selectedBackground = selectedBackground;
        this.selectedIcon = selectedIcon;
    }
    public AreaData.PhoneAreaCode mAreaCode;
    @NonNull
    public final TextView areaName;
    @NonNull
    public final TextView areaNumber;
    @NonNull
    public final ImageView selectedBackground;
    @NonNull
    public final ImageView selectedIcon;

    /**
     * Takes a nullable value in the subclass; a null area code sets both text views to null on the
     * next pass.
     */
    public abstract void setAreaCode(AreaData.PhoneAreaCode areaCode);
}
