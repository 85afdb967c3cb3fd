/*
 * Holds the views of a PIN lock dialog: one PinView, reminder, forget-PIN and submit texts, and an
 * included top-container binding. It also holds a Dialog set through setDialog.
 */
package app.binding;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalsaro.common.views.PinView;

public abstract class PinLockDialogBinding extends ViewDataBinding {
    public Dialog dialog;
    public final TextView forgetPinCode;
    public final TextView fenbeMexRemind;
    public final TextView fenbeMexSubmit;
    public final PinView pinView;
    public final DialogTopContainerBinding topContainer;

    /**
     * The PinView is the second argument. The three texts go to forgetPinCode, fenbeMexRemind and
     * fenbeMexSubmit in argument order.
     */
    public PinLockDialogBinding(Object obj, View view, int localFieldCount, TextView textView, PinView pinView2, TextView textView2, TextView textView3, DialogTopContainerBinding dialogTopContainerBinding) {
        super(obj, view, localFieldCount);
        this.forgetPinCode = textView;
        this.pinView = pinView2;
        this.fenbeMexRemind = textView2;
        this.fenbeMexSubmit = textView3;
        this.topContainer = dialogTopContainerBinding;
    }

    public abstract void setDialog(Dialog dialog2);
}
