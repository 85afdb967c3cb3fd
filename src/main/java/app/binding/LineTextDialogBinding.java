/*
 * Holds the views shared by line-text dialogs: three LineTextView fields, an included
 * top-container binding, and a mutable Dialog that subclasses push into that container through
 * setDialog.
 */
package app.binding;

import android.app.Dialog;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalsaro.common.views.LineTextView;

public abstract class LineTextDialogBinding extends ViewDataBinding {
    public Dialog dialog;
    public final LineTextView neutralButton;
    public final LineTextView positiveButton;
    public final DialogTopContainerBinding topContainer;
    public final LineTextView version;

    /**
     * Arguments are stored in order: the first becomes neutralButton, the second positiveButton,
     * then the top container, then version.
     */
    public LineTextDialogBinding(Object obj, View view, int localFieldCount, LineTextView lineTextView, LineTextView lineTextView2, DialogTopContainerBinding dialogTopContainerBinding, LineTextView lineTextView3) {
        super(obj, view, localFieldCount);
        this.neutralButton = lineTextView;
        this.positiveButton = lineTextView2;
        this.topContainer = dialogTopContainerBinding;
        this.version = lineTextView3;
    }

    public abstract void setDialog(Dialog dialog2);
}
