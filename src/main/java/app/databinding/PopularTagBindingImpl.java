/*
 * Shows a tag name in a row whose root is a LinearLayout. setLabel stores the label, sets bit 0
 * and requests a rebind, and invalidateAll sets bit 1. executeBindings snapshots and clears the
 * bits under the lock. When either bit is set, it writes getLabelName() into labelName. labelCount
 * is located and stored, but this class writes nothing to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.home.R;
import com.zalsaro.network.bean.search.PopularTagData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.tellato.zalsaro.BR;

public class PopularTagBindingImpl extends PopularTagBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only tv_num needs an id entry: it goes to slot 2 and becomes labelCount. labelName sits
        // in slot 1 and the root in slot 0.
        sViewsWithIds.put(R.id.tv_num, 2);
    }
    // views
    public final LinearLayout rootLayout;

    public PopularTagBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, labelName, and the id-mapped tv_num.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public PopularTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags are cleared only on the root and on labelName, the one view this class writes to.
        this.labelName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setLabel(PopularTagData.Label Label) {
        // The label is stored before its bit is set, so the pass triggered by the bit reads the
        // new value.
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits set after this snapshot remain in mDirtyFlags for the next pass.
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String labelLabelName = null;
        PopularTagData.Label label = mLabel;

        if ((dirtyFlags & 0x3L) != 0) {



                    // A null label leaves labelLabelName null, so the TextView receives null text.
                    if (label != null) {
                        // read label.labelName
                        labelLabelName = label.getLabelName();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.labelName, labelLabelName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.label == variableId) {
            // The cast throws ClassCastException if the value is not a Label. Any other id returns
            // false.
            setLabel((PopularTagData.Label) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
