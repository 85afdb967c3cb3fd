/*
 * Holds final references to every view of the sign-up dialog: email, phone, password, confirmation
 * and verification inputs, two eye images, the phone and password containers, the type selector
 * with its phone and email entries, the area and get-code texts, and the submit view. It also
 * holds two nested bindings, the top bar and the agreement section. The only mutable member is the
 * dialog slot, which the concrete subclass sets through setDialog.
 */
package app.binding;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseSignUpDialogBinding extends ViewDataBinding {

    public final EditText etEmail;

    public final EditText etPhone;

    public final EditText etPassword;

    public final EditText etPasswordConfirm;

    public final EditText etVerify;

    public final ImageView ivPasswordConfirmEye;

    public final ImageView ivPasswordEye;

    /**
     * A nested binding rather than a view. The concrete subclass registers it as a contained child
     * and runs its bindings on every pass.
     */
    public final AgreementBindingBase agreeConditions;

    public final LinearLayout phoneContainer;

    public final FrameLayout passwordConfirmContainer;

    public final FrameLayout passwordContainer;

    public final TextView signUpSubmit;

    /**
     * A second nested binding, which receives the title, close-button state and dialog from the
     * subclass.
     */
    public final DialogTopContainerBinding topContainer;

    public final TextView tvArea;

    public final TextView tvGetCode;

    public final LinearLayout typeContainer;

    public final TextView typeEmail;

    public final TextView typePhone;

    /**
     * Not final. It is set by setDialog and read in the subclass's binding pass.
     */
    public Dialog dialog;

    /**
     * The eighteen view arguments must arrive in this order. SignUpDialogBinding maps them from
     * indexes that do not run in sequence.
     */
    public BaseSignUpDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etEmail, EditText etPhone, EditText etPassword, EditText etPasswordConfirm, EditText etVerify, ImageView ivPasswordConfirmEye, ImageView ivPasswordEye, AgreementBindingBase agreeConditions, LinearLayout phoneContainer, FrameLayout passwordConfirmContainer, FrameLayout passwordContainer, TextView signUpSubmit, DialogTopContainerBinding topContainer, TextView tvArea, TextView tvGetCode, LinearLayout typeContainer, TextView typeEmail, TextView typePhone

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etEmail = etEmail;
        this.etPhone = etPhone;
        this.etPassword = etPassword;
        this.etPasswordConfirm = etPasswordConfirm;
        this.etVerify = etVerify;
        this.ivPasswordConfirmEye = ivPasswordConfirmEye;
        this.ivPasswordEye = ivPasswordEye;
        this.agreeConditions = agreeConditions;
        this.phoneContainer = phoneContainer;
        this.passwordConfirmContainer = passwordConfirmContainer;
        this.passwordContainer = passwordContainer;
        this.signUpSubmit = signUpSubmit;
        this.topContainer = topContainer;
        this.tvArea = tvArea;
        this.tvGetCode = tvGetCode;
        this.typeContainer = typeContainer;
        this.typeEmail = typeEmail;
        this.typePhone = typePhone;
    }

    public abstract void setDialog(Dialog Dialog);
}
