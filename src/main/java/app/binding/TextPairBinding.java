/*
 * Abstract binding for two text views, each bound to its own string kept in mFirstText and
 * mSecondText and changed through abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstView;
    @NonNull
    public final TextView secondView;

    public String mSecondText;
    public String mFirstText;

    /**
     * The first view comes before the second, in the order the subclass reads them from its slots.
     */
    public TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstView, TextView secondView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public abstract void setSecondText(@Nullable String secondText);

    public abstract void setFirstText(@Nullable String firstText);
}
