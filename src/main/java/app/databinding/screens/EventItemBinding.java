/*
 * Fills an event row from an EventDetails object. setDetails, called directly or through
 * setVariable, stores the object, sets dirty bit 0x1 and requests a rebind. executeBindings later
 * reads the title, description and two timestamps and writes them into four text views, formatting
 * the times as yyyy-MM-dd through DateUtils.convertLongToTime. The constructor sets bit 0x2
 * through invalidateAll, so the row is bound once even before any details arrive.
 */
package app.databinding.screens;

import com.tellato.zalsaro.BR;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalsaro.common.util.DateUtils;

public class EventItemBinding extends EventDetailBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Only views that receive no bound data are registered by id, in slots 5 to 8; slot 0 is the
     * root.
     */
    public static final android.util.SparseIntArray viewIdIndexes = new android.util.SparseIntArray();
    static {
        viewIdIndexes.put(com.zalsaro.mobile.R.id.effective_title, 5);
        viewIdIndexes.put(com.zalsaro.mobile.R.id.expire_title, 6);
        viewIdIndexes.put(com.zalsaro.mobile.R.id.poster, 7);
        viewIdIndexes.put(com.zalsaro.mobile.R.id.tv_join, 8);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public EventItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdIndexes));
    }
    public EventItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Slots 1 to 4 have no id entry, so mapBindings fills them from the views' binding tags;
        // those tags are cleared here once the views are held.
        this.effectiveTime.setTag(null);
        this.description.setTag(null);
        this.title.setTag(null);
        this.expireTime.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 and keeps 0x1 for a details change; executeBindings treats either
                // bit as a reason to rebind all four text views.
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
    public void setDetails(com.zalsaro.network.bean.event.EventDetailsData.EventDetails Details) {
        this.details = Details;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that details changed, then schedules the rebind that actually
        // updates the views.
        notifyPropertyChanged(com.tellato.zalsaro.BR.details);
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
        com.zalsaro.network.bean.event.EventDetailsData.EventDetails details = this.details;
        long detailsEffectiveTime = 0;
        String detailsDescription = null;
        String detailsGetTitle = null;
        long detailsExpiredTime = 0;
        java.lang.String stringDetailsEffectiveTime = null;
        java.lang.String stringDetailsExpiredTime = null;

        // Copies and clears the flags in one locked step, so a setDetails call that arrives during
        // binding sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Mask 0x3 covers both the details bit and the full-refresh bit; for example, flags 0x2
        // after construction and 0x1 after setDetails both pass.
        if ((dirtyFlags & 0x3L) != 0) {
            if (details != null) {
                detailsEffectiveTime = details.getEffectiveTime();
                detailsGetTitle = details.getTitle();
                detailsDescription = details.getDescription();
                detailsExpiredTime = details.getExpiredTime();
            }
            // The times are formatted even when details is null, in which case 0 is passed for
            // each.
            stringDetailsEffectiveTime = DateUtils.convertLongToTime(detailsEffectiveTime, "yyyy-MM-dd");
            stringDetailsExpiredTime = DateUtils.convertLongToTime(detailsExpiredTime, "yyyy-MM-dd");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.effectiveTime, stringDetailsEffectiveTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, detailsDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, detailsGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expireTime, stringDetailsExpiredTime);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.details is the only id this layout accepts; any other id returns false and leaves the
        // binding unchanged.
        if (BR.details == variableId) {
            setDetails((com.zalsaro.network.bean.event.EventDetailsData.EventDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
