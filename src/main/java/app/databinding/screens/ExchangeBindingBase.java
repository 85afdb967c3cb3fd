/*
 * Holds the exchange-code EditText and the submit Button as final fields set once by the
 * constructor, which forwards the remaining arguments to ViewDataBinding.
 */
package app.databinding.screens;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class ExchangeBindingBase extends ViewDataBinding {

    public final EditText exchangeCodeInput;
    public final Button submitButton;

    /**
     * Subclasses pass the input first, then the button.
     */
    public ExchangeBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , EditText exchangeCodeInput
            , Button submitButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exchangeCodeInput = exchangeCodeInput;
        this.submitButton = submitButton;
    }
}
