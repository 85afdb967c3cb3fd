/*
 * Declares a dialog layout made of an included top-bar binding and a recycler view. It also holds
 * the Dialog that a subclass forwards to the top bar when bindings run.
 */
package app.databinding;

import android.app.Dialog;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DialogTopContainerBinding;

public abstract class AbstractDialogBinding extends ViewDataBinding {
    public Dialog dialog;
	/**
	 * Child binding for the included layout. The subclass registers it as contained, so its
	 * pending state and binding passes follow this one.
	 */
	public final DialogTopContainerBinding contentView;
	@NonNull
	public final RecyclerView recyclerView;

	public AbstractDialogBinding(
        Object obj,
        View view,
        int i,
        RecyclerView recyclerView,
        DialogTopContainerBinding contentView
    ) {
        super(obj, view, i);
		this.contentView = contentView;
        this.recyclerView = recyclerView;
    }

    public abstract void setDialog(@Nullable Dialog dialog);
}
