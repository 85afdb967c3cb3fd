/*
 * Holds three included text-pair row bindings and a top-container binding for a settings-style
 * dialog, plus a Dialog that subclasses push through setDialog.
 */
package app.binding;

import android.app.Dialog;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsDialogBinding extends ViewDataBinding {
    public Dialog dialog;
    public final TextPairBinding itemOne;
    public final TextPairBinding itemThree;
    public final TextPairBinding itemTwo;
    public final DialogTopContainerBinding topContainer;

    /**
     * Rows are stored in argument order as itemOne, itemTwo and itemThree, whatever their position
     * in the layout.
     */
    public SettingsDialogBinding(Object obj, View view, int localFieldCount, TextPairBinding editFieldBinding, TextPairBinding editFieldBinding2, TextPairBinding editFieldBinding3, DialogTopContainerBinding dialogTopContainerBinding) {
        super(obj, view, localFieldCount);
        this.itemOne = editFieldBinding;
        this.itemTwo = editFieldBinding2;
        this.itemThree = editFieldBinding3;
        this.topContainer = dialogTopContainerBinding;
    }

    public abstract void setDialog(Dialog dialog2);
}
