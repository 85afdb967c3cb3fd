/*
 * Binds a top bar that has a title, two icon buttons and no included layouts. A visibility flag
 * drives the left icon, the title text goes to the title view, and both icons get click listeners
 * that call finish() on the held Activity. mDirtyFlags uses bit 1 for visible, bit 2 for title,
 * bit 4 for activity and bit 8 for a full invalidation.
 */
package app.binding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.tellato.zalsaro.BR;
import callback.ClickListenerBinding;

public class FinishDialogBinding extends ActivityTopBinding implements ClickListenerBinding.ClickCallback {
    /**
     * There are no includes and no id table, so mapBindings fills four slots: 0 is the root
     * layout, 1 the title view, and 2 and 3 the icons.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener closeClickListener;
    // Bits of the bindings that still have to be executed
    public long mDirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    public FinishDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Nothing is observed (local field count 0), so a field change is never handled here.
        return false;
    }

    @Override
    public void setActivity(Activity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // executeBindings never tests bit 4. onClick reads mActivity when the click happens,
            // so a new activity takes effect on the next click without a rebind.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setVisible(Boolean bool) {
        this.mVisible = bool;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public void setTitle(String str) {
        this.mTitleText = str;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    // Both icons finish the bound activity
    @Override
    public final void onClick(int id, View view) {
        // Id 1 comes from backClickListener and id 2 from closeClickListener, and both paths do
        // the same thing. A null activity is skipped, so a click before setActivity does nothing.
        // Any other id is ignored.
        boolean z = false;
        if (id != 1) {
            if (id == 2) {
                Activity activity = this.mActivity;
                if (activity != null ? true : z) {
                    activity.finish();
                }
            }
        } else {
            Activity activity2 = this.mActivity;
            if (activity2 != null ? true : z) {
                activity2.finish();
            }
        }
    }

    @Override
    public void executeBindings() {
        String str;
        long dirtyFlags;
        int leftIconVisibility;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean bool = this.mVisible;
        String str2 = this.mTitleText;
        int visibility = 0;
        // 9 is 1 | 8, so visibility is recomputed when visible changed or on a full invalidation.
        long visibleFlags = dirtyFlags & 9;
        if (visibleFlags != 0) {
            // safeUnbox turns a null Boolean into false, so a null visible hides the left icon.
            // For example, setVisible(null) followed by a pass sets the icon to GONE.
            boolean isVisible = ViewDataBinding.safeUnbox(bool);
            if (visibleFlags != 0) {
                if (isVisible) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if (!isVisible) {
                visibility = View.GONE;
            }
            leftIconVisibility = visibility;
            str = str2;
        } else {
            leftIconVisibility = 0;
            str = str2;
        }
        // 10 is 2 | 8, so the title is set when it changed or on a full invalidation.
        long titleFlags = 10 & dirtyFlags;
        // Listeners are attached only on a full invalidation. The left icon gets the close
        // listener (id 2) and the right icon gets the back listener (id 1).
        if ((dirtyFlags & 8) != 0) {
            this.leftIcon.setOnClickListener(this.closeClickListener);
            this.rightIcon.setOnClickListener(this.backClickListener);
        }
        if ((dirtyFlags & 9) != 0) {
            this.leftIcon.setVisibility(leftIconVisibility);
        }
        if (titleFlags != 0) {
            TextViewBindingAdapter.setText(this.titleView, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // No included bindings exist, so pending work depends on this binding's own bits alone.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone means redo everything, so listeners, visibility and title are all
            // reapplied on the next pass.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public FinishDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[3], (ImageView) bindings[2], (TextView) bindings[1]);
        this.leftIcon.setTag((Object) null);
        this.rightIcon.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(view);
        // Each listener is given this binding as its callback and the id that onClick branches on.
        this.backClickListener = new ClickListenerBinding(this, 1);
        this.closeClickListener = new ClickListenerBinding(this, 2);
        // Replaces the initial -1 with 8, so the first pass attaches both listeners and sets
        // visibility and title.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts the activity, visible and title ids; any other id returns false. A value of the
        // wrong type fails its cast.
        if (BR.activity == variableId) {
            setActivity((Activity) variable);
        } else if (BR.visible == variableId) {
            setVisible((Boolean) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
