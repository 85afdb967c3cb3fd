/*
 * Shows one phone area code entry. setAreaCode stores the item, marks it dirty and schedules a
 * rebind, and executeBindings later copies the item's area name and code into two text views.
 * Dirty bits live in mDirtyFlags under the object's lock: 0x1 means a new area code and 0x2 means
 * a full invalidate. Each pass clears them at its start.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.network.bean.login.AreaData;
import com.zalsaro.tablet_login.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.tellato.zalsaro.BR;

public class AreaCodeItemBinding extends AreaCodeItemBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two selection images are found by id. Slots 1 and 2, the name and number text
        // views, are not listed here, and the constructor clears their tags.
        sViewsWithIds.put(R.id.selected_background, 3);
        sViewsWithIds.put(R.id.selected_icon, 4);
    }
    @androidx.annotation.NonNull
    public final ConstraintLayout mboundView0;

    public AreaCodeItemBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AreaCodeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            );
        this.areaName.setTag(null);
        this.areaNumber.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setAreaCode(@androidx.annotation.Nullable AreaData.PhoneAreaCode AreaCode) {
        // The value is stored before the flag is raised, so a pass that sees bit 0x1 reads the new
        // item.
        this.mAreaCode = AreaCode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.areaCode);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setAreaCode that arrives during
            // this pass sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        AreaData.PhoneAreaCode AreaCode = mAreaCode;
        String AreaCodeGetPhoneAreaCode = null;
        String AreaCodeGetAreaName = null;

        // Mask 0x3 covers both a new item and invalidateAll. With a null item both strings stay
        // null and are still written, so the views do not keep the previous entry's text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (AreaCode != null) {
                    AreaCodeGetAreaName = AreaCode.getAreaName();
                    AreaCodeGetPhoneAreaCode = AreaCode.getPhoneAreaCode();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.areaName, AreaCodeGetAreaName);
            TextViewBindingAdapter.setText(this.areaNumber, AreaCodeGetPhoneAreaCode);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, which tells the caller that this layout has no such
        // variable.
        if (BR.areaCode == variableId) {
            setAreaCode((AreaData.PhoneAreaCode) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
