/*
 * Keeps a layout's progress bar and title view as public final fields, set once through the
 * constructor by a concrete subclass.
 */
package app.cast.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingBaseBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final TextView titleView;

    /**
     * Stores the two views exactly as given after passing the first three arguments to
     * ViewDataBinding.
     */
    public LoadingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.titleView = titleView;
    }
}
