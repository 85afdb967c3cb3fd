/*
 * Holds the agreement check box and its text view as final fields, filled from the views the
 * subclass has already cast; the field count is passed unchanged to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AgreementBindingBase extends ViewDataBinding {
    public AgreementBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox conditionsCheckBox
        , TextView conditionsText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.conditionsCheckBox = conditionsCheckBox;
        this.conditionsText = conditionsText;
    }
    @NonNull
    public final CheckBox conditionsCheckBox;
    @NonNull
    public final TextView conditionsText;
}
