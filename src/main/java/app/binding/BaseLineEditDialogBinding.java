/*
 * Holds final references to a dialog layout with a title view, two LineEditTextView inputs, a
 * submit text view and the nested top-bar binding. It also keeps a mutable dialog slot that a
 * concrete subclass sets.
 */
package app.binding;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalsaro.common.views.LineEditTextView;

public abstract class BaseLineEditDialogBinding extends ViewDataBinding {

    public final TextView title;

    public final LineEditTextView fieldOne;

    public final LineEditTextView fieldTwo;

    public final DialogTopContainerBinding topContainer;

    public final TextView submitButton;

    /**
     * Not final, so it can be replaced after construction through setDialog.
     */
    public Dialog dialog;

    public BaseLineEditDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title, LineEditTextView fieldOne, LineEditTextView fieldTwo, DialogTopContainerBinding topContainer, TextView submitButton 

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.fieldOne = fieldOne;
        this.fieldTwo = fieldTwo;
        this.topContainer = topContainer;
        this.submitButton = submitButton;
    }

    /**
     * Left to the concrete binding, which decides how a new dialog reaches the top bar.
     */
    public abstract void setDialog(Dialog Dialog);

}
