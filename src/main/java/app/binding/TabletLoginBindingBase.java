/*
 * Declares the login dialog's views as final fields: the email, phone and verification inputs, the
 * phone row and type switch containers, the area, get code and submit views, the two type labels,
 * and the included header binding. It also keeps mDialog for the subclass's setDialog and
 * executeBindings.
 */
package app.binding;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TabletLoginBindingBase extends ViewDataBinding {
    /**
     * Views arrive already cast, and each parameter is stored in the field of the same name. The
     * subclass's argument order therefore decides which mapped view each field holds.
     */
    public TabletLoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , EditText emailText
        , EditText phoneText
        , EditText verificationCode
        , LinearLayout phoneContainer
        , DialogTopContainerBinding includedTitle
        , TextView area
        , TextView getCode
        , TextView getSubmit
        , LinearLayout typeContainer
        , TextView typeEmail
        , TextView typePhone
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.verificationCode = verificationCode;
        this.phoneContainer = phoneContainer;
        this.includedTitle = includedTitle;
        this.area = area;
        this.getCode = getCode;
        this.getSubmit = getSubmit;
        this.typeContainer = typeContainer;
        this.typeEmail = typeEmail;
        this.typePhone = typePhone;
    }
    @NonNull
    public final EditText emailText;
    @NonNull
    public final EditText phoneText;
    @NonNull
    public final EditText verificationCode;
    @NonNull
    public final LinearLayout phoneContainer;
    @NonNull
    public final DialogTopContainerBinding includedTitle;
    @NonNull
    public final TextView area;
    @NonNull
    public final TextView getCode;
    @NonNull
    public final TextView getSubmit;
    @NonNull
    public final LinearLayout typeContainer;
    @NonNull
    public final TextView typeEmail;
    @NonNull
    public final TextView typePhone;
    /**
     * Null until setDialog is called; the first binding pass forwards that null to the header.
     */
    public Dialog mDialog;

    public abstract void setDialog(Dialog dialog);
}
