/*
 * Holds the views of a PIN-change dialog as final fields: current, new and confirm PinViews with
 * their titles, a forget-PIN text, a verify EditText, a phone container with phone and get-code
 * texts, a submit text and an included top-container binding. The Dialog field is the only mutable
 * one, and subclasses set it through setDialog.
 */
package app.binding;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalsaro.common.views.PinView;

public abstract class PinChangeDialogBinding extends ViewDataBinding {
    public Dialog dialog;
    public final PinView confirmPin;
    public final TextView confirmPinTitle;
    public final EditText etVerify;
    public final TextView forgetPinCode;
    public final PinView newPin;
    public final TextView newPinTitle;
    public final PinView nowPin;
    public final TextView nowPinTitle;
    public final TextView fenbeMexSubmit;
    public final FrameLayout phoneContainer;
    public final DialogTopContainerBinding topContainer;
    public final TextView tvGetCode;
    public final TextView tvPhone;

    /**
     * Arguments are matched by position, not by type. The three PinViews go to confirmPin, newPin
     * and nowPin in that order, so callers must keep this order.
     */
    public PinChangeDialogBinding(Object obj, View view, int localFieldCount, PinView pinView, TextView textView, EditText editText, TextView textView2, PinView pinView2, TextView textView3, PinView pinView3, TextView textView4, TextView textView5, FrameLayout frameLayout, DialogTopContainerBinding dialogTopContainerBinding, TextView textView6, TextView textView7) {
        super(obj, view, localFieldCount);
        this.confirmPin = pinView;
        this.confirmPinTitle = textView;
        this.etVerify = editText;
        this.forgetPinCode = textView2;
        this.newPin = pinView2;
        this.newPinTitle = textView3;
        this.nowPin = pinView3;
        this.nowPinTitle = textView4;
        this.fenbeMexSubmit = textView5;
        this.phoneContainer = frameLayout;
        this.topContainer = dialogTopContainerBinding;
        this.tvGetCode = textView6;
        this.tvPhone = textView7;
    }

    public abstract void setDialog(Dialog dialog2);
}
