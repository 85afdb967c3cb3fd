/*
 * Holds the gender dialog's views: the submit text, the radio group with its two buttons, and the
 * included title binding. It also keeps mDialog, which the subclass's setDialog stores and
 * executeBindings forwards to the title.
 */
package app.binding;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GenderBindingBase extends ViewDataBinding {
    /**
     * Each parameter is stored in the field of the same name. The subclass passes its mapped slots
     * in parameter order as 6, 5, 3, 4 and 2, so reordering those casts would put views in the
     * wrong fields.
     */
    public GenderBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView submit
        , RadioButton radioFemale
        , RadioGroup radioGroup
        , RadioButton radioMale
        , DialogTopContainerBinding title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submit = submit;
        this.radioFemale = radioFemale;
        this.radioGroup = radioGroup;
        this.radioMale = radioMale;
        this.title = title;
    }
    @NonNull
    public final TextView submit;
    @NonNull
    public final RadioButton radioFemale;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RadioButton radioMale;
    @NonNull
    public final DialogTopContainerBinding title;
    public Dialog mDialog;

    public abstract void setDialog(Dialog dialog);
}
