/*
 * Abstract binding for a top bar with left and right icons and a title view. The view references
 * are fixed at construction. Activity, visibility and title are bindable variables kept in the
 * m-prefixed fields and changed through the abstract setters.
 */
package app.binding;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTopBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView titleView;

    public Activity mActivity;
    public Boolean mVisible;
    public String mTitleText;

    /**
     * The local field count goes to ViewDataBinding, which sizes its table of tracked observable
     * fields by it.
     */
    public ActivityTopBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftIcon, ImageView rightIcon, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleView = titleView;
    }

    public abstract void setActivity(@Nullable Activity activity);

    public abstract void setVisible(@Nullable Boolean visible);

    public abstract void setTitle(@Nullable String title);
}
