package app.cast.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds four TextViews as public final fields, set once through the constructor.
 */
public abstract class TextGroupBaseBinding extends ViewDataBinding {
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;

    /**
     * All four view parameters share one type, so only their position decides which label lands in
     * which field.
     */
    public TextGroupBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }
}
