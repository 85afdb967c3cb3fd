/*
 * Binds the settings panel over fourteen slots and drives its included top bar. The top bar is
 * registered as a contained child, and setDialog and invalidateAll set dirty bits and schedule a
 * pass. On a full rebind, executeBindings hides the close button and sets the settings title.
 * Whenever a new dialog or a full rebind is pending, it also passes the stored dialog down, then
 * runs the top bar's own pass. The rows and switches receive no bound values; only the top bar
 * does.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.tablet_login.R;

import com.tellato.zalsaro.BR;

public class SettingsDialogBindingImpl extends SettingsDialogBinding2  {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts TOP_CONTAINER_INCLUDE;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // There are fourteen slots: 0 is the root card, 1 is the layout that holds the top bar
        // include placed in slot 2, and 3 to 13 are the eleven ids below.
        TOP_CONTAINER_INCLUDE = new ViewDataBinding.IncludedLayouts(14);
        TOP_CONTAINER_INCLUDE.setIncludes(1
                , new String[] { "tablet_dialog_top_container"}
                , new int[] { 2}
                , new int[] { R.layout.tablet_dialog_top_container});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.about, 3);
        VIEW_IDS.put(R.id.language, 4);
        VIEW_IDS.put(R.id.background, 5);
        VIEW_IDS.put(R.id.allow_notice_parent, 6);
        VIEW_IDS.put(R.id.allow_notice, 7);
        VIEW_IDS.put(R.id.allow_notice_hints, 8);
        VIEW_IDS.put(R.id.switch_allow_notice, 9);
        VIEW_IDS.put(R.id.allow_traffic_parent, 10);
        VIEW_IDS.put(R.id.allow_traffic, 11);
        VIEW_IDS.put(R.id.me_main_setting_allow_traffic, 12);
        VIEW_IDS.put(R.id.switch_allow_traffic, 13);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SettingsDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, TOP_CONTAINER_INCLUDE, VIEW_IDS));
    }
    public SettingsDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken by slot in signature order. For example, the about row comes from
        // slot 3, the notice label from 7 and its hints from 8, the traffic switch from 13, and
        // the top bar from 2.
        super(bindingComponent, root, 1
            , (com.zalsaro.common.views.LineTextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.zalsaro.common.views.LineTextView) bindings[5]
            , (com.zalsaro.common.views.LineTextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Switch) bindings[9]
            , (android.widget.Switch) bindings[13]
            , (DialogTopContainerBinding) bindings[2]
            );
        this.cardView =  (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout =  (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Registers the top bar as observed local field 0, the single field reserved by the 1
        // passed to super, so its notifications reach onFieldChange.
        setContainedBinding(this.topContainer);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass still pending in the top bar keeps this binding reported as pending.
        if (topContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replacing the flags with 0x4 is enough, because both the 0x4 test and the 0x6 mask
            // in executeBindings match it, so the title, close state and dialog are all reapplied.
            mDirtyFlags = 0x4L;
        }
        topContainer.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTopContainerChanged((DialogTopContainerBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onTopContainerChanged(DialogTopContainerBinding TopContainer, int fieldId) {
        switch (fieldId) {
            case BR.topContainer: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDialog(@Nullable android.app.Dialog Dialog) {
        // Set outside the lock; only the flag update is synchronized, and the pass reads the field
        // afterwards.
        this.mTopDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.app.Dialog dialog = mTopDialog;
        // The close button is hidden here, as in the password dialog, so only the back button is
        // left to dismiss the dialog through the top bar.
        if ((dirtyFlags & 0x4L) != 0) {
            this.topContainer.setCloseVisible(false);
            this.topContainer.setTitle(getRoot().getResources().getString(R.string.settings));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.topContainer.setDialog(dialog);
        }
        // Forces the top bar's pending changes, such as the setDialog call above, to apply within
        // this pass.
        ViewDataBinding.executeBindingsOn(topContainer);
    }
    // dirty flags: 0x1 top container, 0x2 dialog, 0x4 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((android.app.Dialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
