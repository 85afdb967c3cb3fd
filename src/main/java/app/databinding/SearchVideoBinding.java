/*
 * Binds one search result's poster into a row. setSearchInfo stores the result and marks it dirty,
 * and executeBindings later loads its poster through ImageBindingAdapter.loadImage. Both
 * invalidateAll and setSearchInfo set dirty bits and request a rebind, and any set bit in the low
 * two triggers the image load.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellato.zalsaro.BR;
import com.zalsaro.network.bean.search.SearchResultData;

import com.zalsaro.home.R;

/**
 * Binding for a tablet search result row; the poster follows the bound search result.
 */
public class SearchVideoBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    public final android.widget.ImageView posterImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public SearchResultData.Content.SearchInfo mSearchInfo;
    // dirty flags: 0x1 full rebind, 0x2 searchInfo
    public long mDirtyFlags = 0xffffffffffffffffL;

    public SearchVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public SearchVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.posterImage = (android.widget.ImageView) bindings[1];
        // posterImage has no entry in the empty id table, so its slot comes from its binding tag;
        // the tag is cleared once mapBindings has read it.
        this.posterImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.searchInfo == variableId) {
            // The cast throws ClassCastException if a different type arrives under the searchInfo
            // id; any other id returns false.
            setSearchInfo((SearchResultData.Content.SearchInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSearchInfo(@Nullable SearchResultData.Content.SearchInfo searchInfo) {
        this.mSearchInfo = searchInfo;
        synchronized(this) {
            // ORs in 0x2 so a pending full rebind (0x1) is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.searchInfo);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setSearchInfo that lands
            // during this pass sets a fresh bit and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchResultData.Content.SearchInfo searchInfo = mSearchInfo;
        // 0x3 covers both causes: after only setSearchInfo the flags are 0x2, and 0x2 & 0x3 = 0x2,
        // so the poster loads; after invalidateAll they are 0x1 and it loads too. A null
        // searchInfo passes a null address.
        if ((dirtyFlags & 0x3L) != 0) {
            app.image.ImageBindingAdapter.loadImage(this.posterImage, searchInfo != null ? searchInfo.getPoster() : null);
        }
    }
}
