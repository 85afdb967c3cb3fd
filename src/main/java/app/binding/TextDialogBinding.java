/*
 * Holds three TextView fields, an included top-container binding and a Dialog set through
 * setDialog, for dialogs built from plain text views.
 */
package app.binding;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextDialogBinding extends ViewDataBinding {
    public Dialog dialog;
    public final TextView neutralButton;
    public final TextView positiveButton;
    public final DialogTopContainerBinding topContainer;
    public final TextView version;

    /**
     * The argument order differs from the field order: the container comes second, version third
     * and positiveButton last.
     */
    public TextDialogBinding(Object obj, View view, int localFieldCount, TextView textView, DialogTopContainerBinding dialogTopContainerBinding, TextView textView2, TextView textView3) {
        super(obj, view, localFieldCount);
        this.neutralButton = textView;
        this.topContainer = dialogTopContainerBinding;
        this.version = textView2;
        this.positiveButton = textView3;
    }

    public abstract void setDialog(Dialog dialog2);
}
