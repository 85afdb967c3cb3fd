/*
 * Declares the dialog's four views as final fields. A concrete binding inflates the layout and
 * passes the views to the constructor, which stores them unchanged; no variables are declared
 * here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a tablet dialog that lists items under a title, with a cancel button.
 */
public abstract class RecyclerDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView cancelButton;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.FrameLayout contentContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public RecyclerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView cancelButton,
        android.widget.TextView titleView,
        android.widget.FrameLayout contentContainer,
        androidx.recyclerview.widget.RecyclerView recyclerView) {
        // The count of observable fields is handed to the base binding as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.titleView = titleView;
        this.contentContainer = contentContainer;
        this.recyclerView = recyclerView;
    }
}
