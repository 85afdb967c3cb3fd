/*
 * Shows one search-history keyword in a single TextView that is also the layout root. setKeyword
 * sets bit 0 and invalidateAll sets bit 1, and each requests a rebind. executeBindings then
 * snapshots and clears the bits under the lock, reads getKeyword(), and writes the result to the
 * TextView. A null keyword sends null text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.network.bean.search.SearchHistoryData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.tellato.zalsaro.BR;

public class KeywordItemBindingImpl extends KeywordItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView keywordText;

    public KeywordItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot: no ids are mapped, so the TextView root sits alone at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public KeywordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.keywordText = (TextView) bindings[0];
        this.keywordText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) means rebind everything. It replaces the all-ones value the field
                // starts with.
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
    public void setKeyword(SearchHistoryData.Keyword Keyword) {
        // The field is written before the bit is set, so the pass that sees the bit also sees the
        // new keyword.
        this.mKeyword = Keyword;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.keyword);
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
            // Bits set after this snapshot stay in mDirtyFlags and start a later pass instead of
            // being lost.
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String keywordKeyword = null;
        SearchHistoryData.Keyword keyword = mKeyword;

        // Mask 0x3 covers both the keyword bit and the invalidate bit. For example, after
        // setKeyword the flags are 0x1, and 0x1 & 0x3 is nonzero, so the text is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                    if (keyword != null) {
                        // read keyword.keyword
                        keywordKeyword = keyword.getKeyword();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.keywordText, keywordKeyword);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): keyword
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.keyword == variableId) {
            // The cast throws ClassCastException if the value is not a Keyword. Any other id
            // returns false.
            setKeyword((SearchHistoryData.Keyword) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
