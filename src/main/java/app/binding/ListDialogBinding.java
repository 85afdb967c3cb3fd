/*
 * Holds a RecyclerView and an included top-container binding for a list dialog, plus a mutable
 * Dialog field that subclasses set through setDialog. The views are fixed once the constructor
 * stores them.
 */
package app.binding;

import android.app.Dialog;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListDialogBinding extends ViewDataBinding {
    public Dialog dialog;
    public final RecyclerView recyclerView;
    public final DialogTopContainerBinding topContainer;

    public ListDialogBinding(Object obj, View view, int localFieldCount, RecyclerView recyclerView2, DialogTopContainerBinding dialogTopContainerBinding) {
        super(obj, view, localFieldCount);
        this.recyclerView = recyclerView2;
        this.topContainer = dialogTopContainerBinding;
    }

    public abstract void setDialog(Dialog dialog2);
}
