/*
 * Binds the dialog header: title text, close-button visibility and click handling for both
 * buttons. Each setter stores its value, sets its dirty bit and schedules a pass, and
 * executeBindings then applies only the parts whose bits were set. Clicks on either button go
 * through onClick, which dismisses whichever dialog was last given to setDialog. Parent dialog
 * bindings call the setters and then run this binding's pass within their own.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.tellato.zalsaro.BR;
import callback.ClickListenerBinding;

public class DialogTopContainerBindingImpl extends DialogTopContainerBinding implements ClickListenerBinding.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // With no includes and no id map, all four views are located by their layout tags. That is
        // why each tag is cleared once its view is stored.
        INCLUDES = null;
        VIEW_IDS = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;

    public DialogTopContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }
    public DialogTopContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout =  (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListenerBinding(this, 1);
        mCallback3 = new ClickListenerBinding(this, 2);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 replaces any pending bits. It alone makes executeBindings attach the listeners,
            // and it also selects the visibility and title blocks, whose masks include it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCloseVisible(@Nullable java.lang.Boolean CloseVisible) {
        this.mCloseVisible = CloseVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.closeVisible);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setDialog(@Nullable android.app.Dialog Dialog) {
        this.mTopDialog = Dialog;
        synchronized(this) {
            // The dialog needs no view update, because onClick reads mTopDialog at click time;
            // this bit only marks a pass as pending.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.topDialog);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean closeVisible = mCloseVisible;
        java.lang.String title = mTitle;
        int androidxDatabindingViewDataBindingSafeUnboxCloseVisible = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxCloseVisible1 = false;

        // 0x9 means closeVisible (0x1) or a full rebind (0x8). safeUnbox turns null into false, so
        // setCloseVisible(true) gives VISIBLE while false or null gives GONE.
        if ((dirtyFlags & 0x9L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxCloseVisible1 = ViewDataBinding.safeUnbox(closeVisible);
            if((dirtyFlags & 0x9L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxCloseVisible1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                androidxDatabindingViewDataBindingSafeUnboxCloseVisible = androidxDatabindingViewDataBindingSafeUnboxCloseVisible1 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Listeners are attached only on a full rebind, which happens at construction and on
        // invalidateAll, since the listener fields are final and never change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.backButton.setOnClickListener(mCallback3);
            this.closeButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // closeVisible drives the close button's visibility; the back button is never hidden
            // here.
            this.closeButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCloseVisible);
        }
        // 0xa means title (0x2) or a full rebind (0x8); a null title is passed to setText as is.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
    // both buttons dismiss the dialog, if one is set
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean topDialogJavaLangObjectNull = false;
        // Read once so both cases use the same reference; with no dialog set, a click does
        // nothing.
        android.app.Dialog topDialog = mTopDialog;

        switch(sourceId) {
            case 1: {
                topDialogJavaLangObjectNull = (topDialog) != (null);
                if (topDialogJavaLangObjectNull) {
                    topDialog.dismiss();
                }
                break;
            }
            case 2: {
                topDialogJavaLangObjectNull = (topDialog) != (null);
                if (topDialogJavaLangObjectNull) {
                    topDialog.dismiss();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 closeVisible, 0x2 title, 0x4 dialog, 0x8 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.closeVisible == variableId) {
            setCloseVisible((java.lang.Boolean) variable);
        } else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        } else if (BR.dialog == variableId) {
            setDialog((android.app.Dialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
