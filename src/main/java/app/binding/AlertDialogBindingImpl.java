/*
 * Binds the alert layout without any variables. It maps four views into slots, exposes the card
 * root, and keeps a single dirty bit so the base class knows when a pass is pending. No observable
 * data ever feeds the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.tablet_login.R;

public class AlertDialogBindingImpl extends AlertDialogBinding  {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts TOP_CONTAINER_INCLUDE;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        TOP_CONTAINER_INCLUDE = null;
        // Slot 0 is the root card, and the ids put the title, message and OK views in slots 1, 2
        // and 3. The second constructor reads those slots back as 3, 2, 1 to match the base
        // constructor's btnOk, tvMsg, tvTitle order.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_title, 1);
        VIEW_IDS.put(R.id.tv_msg, 2);
        VIEW_IDS.put(R.id.btn_ok, 3);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    public AlertDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, TOP_CONTAINER_INCLUDE, VIEW_IDS));
    }
    public AlertDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The field initializer of mDirtyFlags runs right after super returns, so the flags are
        // all ones here until invalidateAll below replaces them with 0x1.
        this.cardView =  (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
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
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    /**
     * Zero observed local fields were reserved in the constructor, so there is never a field
     * change to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound; only the pending state is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
