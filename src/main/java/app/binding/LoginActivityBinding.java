/*
 * Abstract binding for the sign-in screen. It holds the form's input fields, buttons and text
 * views, and two included bindings: the top bar and the agreement-to-conditions layout. Its only
 * bindable variable is the Activity, kept in mActivity, which the implementation passes down to
 * the top bar.
 */
package app.binding;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LoginActivityBinding extends ViewDataBinding {
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final EditText pwInput;
    @NonNull
    public final LinearLayout facebookLoginButton;
    @NonNull
    public final TextView forgotPwText;
    @NonNull
    public final LinearLayout googleLoginButton;
    @NonNull
    public final ImageView pwEyeIcon;
    @NonNull
    public final AgreementBindingBase agreeConditionsLayout;
    @NonNull
    public final LinearLayout lineContainer;
    @NonNull
    public final FrameLayout pwContainer;
    @NonNull
    public final TextView signInButton;
    @NonNull
    public final ActivityTopBinding topContainer;
    @NonNull
    public final TextView registerRemindText;

    /**
     * Holds the last value given to setActivity; the implementation reads it at the start of each
     * binding pass.
     */
    public Activity mActivity;

    /**
     * The subclass passes views in an order tied to its slot array. Swapping two arguments of the
     * same type, such as the two EditTexts or the three LinearLayouts, would still compile but
     * bind the wrong views.
     */
    public LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText nameInput, EditText pwInput, LinearLayout facebookLoginButton, TextView forgotPwText, LinearLayout googleLoginButton, ImageView pwEyeIcon, AgreementBindingBase agreeConditionsLayout, LinearLayout lineContainer, FrameLayout pwContainer, TextView signInButton, ActivityTopBinding topContainer, TextView registerRemindText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
        this.pwInput = pwInput;
        this.facebookLoginButton = facebookLoginButton;
        this.forgotPwText = forgotPwText;
        this.googleLoginButton = googleLoginButton;
        this.pwEyeIcon = pwEyeIcon;
        this.agreeConditionsLayout = agreeConditionsLayout;
        this.lineContainer = lineContainer;
        this.pwContainer = pwContainer;
        this.signInButton = signInButton;
        this.topContainer = topContainer;
        this.registerRemindText = registerRemindText;
    }

    public abstract void setActivity(@Nullable Activity activity);
}
