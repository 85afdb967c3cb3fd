package app.binding;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds final references to the reset-password dialog's views: two password inputs, each with a
 * framing container and an eye image, a submit text view and the nested top-bar binding. The only
 * mutable state is the dialog slot, which the concrete subclass sets in setDialog and then
 * forwards to the top bar.
 */
public abstract class BaseResetPasswordDialogBinding extends ViewDataBinding {

    public final EditText etPassword;

    public final EditText etPasswordConfirm;

    /**
     * Belongs to the confirmation field; ivPasswordEye below belongs to the first password field.
     */
    public final ImageView ivPasswordConfirmEye;

    public final ImageView ivPasswordEye;

    public final FrameLayout passwordConfirmContainer;

    public final FrameLayout passwordContainer;

    public final DialogTopContainerBinding topContainer;

    public final TextView submitButton;

    /**
     * Not final. It is replaced by each setDialog call and may be null until one happens.
     */
    public Dialog dialog;

    /**
     * The parameter order fixes which casted index feeds which field, so a subclass must pass the
     * arguments in exactly this order.
     */
    public BaseResetPasswordDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etPassword, EditText etPasswordConfirm, ImageView ivPasswordConfirmEye, ImageView ivPasswordEye, FrameLayout passwordConfirmContainer, FrameLayout passwordContainer, DialogTopContainerBinding topContainer, TextView submitButton 

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPassword = etPassword;
        this.etPasswordConfirm = etPasswordConfirm;
        this.ivPasswordConfirmEye = ivPasswordConfirmEye;
        this.ivPasswordEye = ivPasswordEye;
        this.passwordConfirmContainer = passwordConfirmContainer;
        this.passwordContainer = passwordContainer;
        this.topContainer = topContainer;
        this.submitButton = submitButton;
    }

    public abstract void setDialog(Dialog Dialog);
}
