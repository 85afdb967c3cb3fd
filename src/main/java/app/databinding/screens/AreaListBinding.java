/*
 * Binds a layout with a title TextView and a RecyclerView, and fills the title from a string
 * resource. The bindings constructor takes the views found by ViewDataBinding.mapBindings and
 * hands them to AreaListBindingBase. It then calls invalidateAll, which sets bit 2 of mDirtyFlags
 * and schedules a rebind. executeBindings consumes the flags and sets the title only when bit 2
 * was set.
 */
package app.databinding.screens;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.mobile.R;
import com.zalsaro.network.bean.login.AreaData;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class AreaListBinding extends AreaListBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the RecyclerView is looked up by id, into slot 2; slots 0 and 1 are not in this map.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // view ids mapped to their index in the bindings array
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        viewIds.put(R.id.recycler_view, 2);
    }

    public final LinearLayout rootLayout;

    /**
     * Starts at -1, with all bits set, so the binding reads as pending until the constructor's
     * invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    public AreaListBinding(DataBindingComponent bindingComponent, View root) {
        // The array length 3 must exceed the largest slot used, here 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId,
                                 Object object, int fieldId) {
        return false;
    }

    @Override
    public void setAreaData(AreaData areaData) {
        // Only stores the reference; mDirtyFlags is not changed and no rebind is requested.
        this.areaData = areaData;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a flag set by another thread after this
        // point is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Resources areaTitleResources = null;
        String areaTitleAreaTitle = null;

        // Bit 2 comes only from invalidateAll, so flags of 2 give 2 & 2 = 2 and the title is
        // written; flags of 1 give 0 and it is skipped.
        if ((dirtyFlags & 2) != 0) {


                areaTitleResources = this.areaTitle.getResources();
                // The text comes from R.string.area_title, looked up through the title view's own
                // Resources.
                areaTitleAreaTitle = areaTitleResources.getString(R.string.area_title);
                TextViewBindingAdapter.setText(this.areaTitle, areaTitleAreaTitle);
        }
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Slot 2 is the RecyclerView and slot 1 the title; the title's tag is cleared as well because
     * executeBindings writes to it.
     */
    public AreaListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.areaTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
