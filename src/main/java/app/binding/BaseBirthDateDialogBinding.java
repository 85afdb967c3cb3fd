/*
 * Holds final references to the birth date dialog's views: three wheel pickers for day, month and
 * year, their container, a submit text view and the nested top-bar binding. It also holds a
 * mutable dialog slot that the concrete subclass fills through setDialog.
 */
package app.binding;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;

public abstract class BaseBirthDateDialogBinding extends ViewDataBinding {

    public final WheelView birthDay;

    public final WheelView birthMonth;

    public final WheelView birthYear;

    public final TextView submitButton;

    public final DialogTopContainerBinding topContainer;

    public final LinearLayout wheelContainer;

    /**
     * Not final. It is written by the subclass's setDialog and read during its binding pass.
     */
    public Dialog dialog;

    public BaseBirthDateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WheelView birthDay, WheelView birthMonth, WheelView birthYear, TextView submitButton, DialogTopContainerBinding topContainer, LinearLayout wheelContainer 

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.birthDay = birthDay;
        this.birthMonth = birthMonth;
        this.birthYear = birthYear;
        this.submitButton = submitButton;
        this.topContainer = topContainer;
        this.wheelContainer = wheelContainer;
    }

    /**
     * The implementation is expected to store the dialog and trigger a rebind, as
     * BirthDateDialogBinding does.
     */
    public abstract void setDialog(Dialog Dialog);

}
