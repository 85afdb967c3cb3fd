/*
 * Holds final references to the redemption-code dialog's input field, submit view and nested
 * top-bar binding, plus a mutable dialog slot that the concrete subclass sets via setDialog.
 */
package app.binding;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseRedemptionCodeDialogBinding extends ViewDataBinding {

    public final EditText editText;

    public final DialogTopContainerBinding topContainer;

    public final TextView submitButton;

    /**
     * Written by RedemptionCodeDialogBinding.setDialog and read by its executeBindings.
     */
    public Dialog dialog;

    public BaseRedemptionCodeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editText, DialogTopContainerBinding topContainer, TextView submitButton ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.topContainer = topContainer;
        this.submitButton = submitButton;
    }

    public abstract void setDialog(Dialog Dialog);
}
