/*
 * Binds a dialog layout made of a card, an included top-bar binding and a recycler view, passing
 * the Dialog and a fixed title to the top bar. The top-bar binding is observed as local field 0,
 * so its changes reach onFieldChange. setDialog sets bit 2, and invalidateAll sets bit 4 and also
 * invalidates the child. executeBindings sets the title and hides the close button only on bit 4,
 * and passes the dialog on bit 2 or 4. It then always runs the child's bindings, after those
 * values are set.
 */
package app.databinding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.zalsaro.BR;
import app.binding.DialogTopContainerBinding;
import com.zalsaro.home.R;

public class DialogBindingImpl extends AbstractDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includeLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    public final CardView cardView;
    public final LinearLayout contentLayout;

    public long bindingFlags = -1L;

    public DialogBindingImpl(DataBindingComponent f, View view) {
        // Yields four slots: 0 the card, 1 the content layout, 2 the included top-bar binding and
        // 3 the recycler view.
        this(f, view, mapBindings(f, view, 4, includeLayouts, viewIdMap));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the included top-bar binding. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((DialogTopContainerBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setDialog(@Nullable Dialog Dialog) {
        this.dialog = Dialog;
        synchronized (this) {
            bindingFlags |= 2L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    public final boolean onChangeToolbar(DialogTopContainerBinding ToolbarLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 1. That bit changes no view in
        // executeBindings, but hasPendingBindings reports true until the next pass clears it.
        if (fieldId == BR._all) {
            synchronized (this) {
                bindingFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = bindingFlags;
            bindingFlags = 0L;
        }
        Dialog dialog = super.dialog;
        // Bit 4 comes from invalidateAll, so the title and hidden close button are applied on the
        // first pass and after each full invalidation. A dialog change alone does not reapply
        // them.
        if ((dirtyFlags & 4L) != 0L) {
            super.contentView.setCloseVisible(Boolean.FALSE);
            String NotificationTitle = getRoot().getResources().getString(R.string.notification_title);
            super.contentView.setTitle(NotificationTitle);
        }
        // Mask 6 is bit 2 (setDialog) or bit 4. A null dialog is passed on as it is.
        if ((dirtyFlags & 6L) != 0L) {
            super.contentView.setDialog(dialog);
        }
        // Runs on every pass, after the child's variables above have been updated.
        ViewDataBinding.executeBindingsOn(this.contentView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (bindingFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included top bar counts as pending for this binding too.
        if (this.contentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            bindingFlags = 4L;
        }
        // The child is invalidated as well, so the next pass rebuilds the top bar fully.
        this.contentView.invalidateAll();
        requestRebind();
    }

    public DialogBindingImpl(DataBindingComponent f, View view,
                             Object[] objects) {
        // The 1 registers one observed field, the included binding that onFieldChange handles as
        // id 0.
        super(f, view, 1
                , (RecyclerView) objects[3]
                , (DialogTopContainerBinding) objects[2]
        );
        this.cardView = (CardView) objects[0];
        this.cardView.setTag(null);
        this.contentLayout = (LinearLayout) objects[1];
        this.contentLayout.setTag(null);
        // Marks the child as contained in this binding, so it is driven from this binding's
        // passes.
        setContainedBinding(this.contentView);
        setRootTag(view);
        invalidateAll();
    }

    static {
        // Four slots in all. Slot 1, the content layout, includes the top-container layout, and
        // its binding lands in slot 2.
        includeLayouts = new ViewDataBinding.IncludedLayouts(4);
        includeLayouts.setIncludes(1, new String[]{"tablet_dialog_top_container"}, new int[]{2}, new int[]{com.zalsaro.tablet_login.R.layout.tablet_dialog_top_container});
        viewIdMap = new SparseIntArray();
        // The recycler view is found through its id and placed in slot 3.
        viewIdMap.put(R.id.recycler_view, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the dialog variable is accepted. Other ids return false.
        if (BR.dialog == variableId) {
            setDialog((Dialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
