/*
 * Holds the ten views of the phone-verification layout as final fields assigned once by the
 * constructor. The cancel, confirm and get-pin controls are typed as TextView, the phone entry as
 * EditText, the phone row as LinearLayout and the pin number as a plain View.
 */
package app.databinding.screens;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PhoneVerifyBindingBase extends ViewDataBinding {

    public final TextView cancelButton;
    public final TextView confirmButton;
    public final TextView descriptionText;
    public final EditText editPhone;
    public final TextView getPinButton;
    public final LinearLayout phoneItemLayout;
    public final View pinNumberView;
    public final TextView titleText;
    public final TextView areaCodeText;
    public final TextView phoneText;

    /**
     * Seven of the ten parameters are TextView, so the subclass's super call must keep this exact
     * order; a swapped pair would compile and bind the wrong views.
     */
    public PhoneVerifyBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TextView cancelButton
            , TextView confirmButton
            , TextView descriptionText
            , EditText editPhone
            , TextView getPinButton
            , LinearLayout phoneItemLayout
            , View pinNumberView
            , TextView titleText
            , TextView areaCodeText
            , TextView phoneText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.descriptionText = descriptionText;
        this.editPhone = editPhone;
        this.getPinButton = getPinButton;
        this.phoneItemLayout = phoneItemLayout;
        this.pinNumberView = pinNumberView;
        this.titleText = titleText;
        this.areaCodeText = areaCodeText;
        this.phoneText = phoneText;
    }
}
