/*
 * Abstract binding for a nickname editing dialog: a line-style edit field, a submit button and an
 * included dialog top bar binding. Its only bindable variable is the owning Dialog, held in
 * mDialog, which the implementation passes to the top bar.
 */
package app.binding;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.common.views.LineEditTextView;

public abstract class NickNameDialogBinding extends ViewDataBinding {
    @NonNull
    public final LineEditTextView nickNameInput;
    @NonNull
    public final TextView submitButton;
    @NonNull
    public final DialogTopContainerBinding topContainer;

    public Dialog mDialog;

    /**
     * The argument order must match the slots that the subclass reads from its bindings array.
     */
    public NickNameDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, LineEditTextView nickNameInput, TextView submitButton, DialogTopContainerBinding topContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nickNameInput = nickNameInput;
        this.submitButton = submitButton;
        this.topContainer = topContainer;
    }

    public abstract void setDialog(@Nullable Dialog dialog);
}
