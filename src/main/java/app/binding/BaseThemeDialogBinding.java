/*
 * Holds final references to the theme dialog's radio group, its dark and light buttons, and the
 * nested top-bar binding, plus a dialog slot that the concrete subclass sets in setDialog and
 * forwards to the top bar.
 */
package app.binding;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

public abstract class BaseThemeDialogBinding extends ViewDataBinding {

    public final RadioButton darkButton;

    public final RadioButton lightButton;

    public final RadioGroup radioGroup;

    public final DialogTopContainerBinding topContainer;

    /**
     * Not final. Each setDialog call replaces it, and it may be null before the first call.
     */
    public Dialog dialog;

    public BaseThemeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioButton darkButton, RadioButton lightButton, RadioGroup radioGroup, DialogTopContainerBinding topContainer 

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.darkButton = darkButton;
        this.lightButton = lightButton;
        this.radioGroup = radioGroup;
        this.topContainer = topContainer;
    }

    public abstract void setDialog(Dialog Dialog);

}
