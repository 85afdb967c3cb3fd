/*
 * Binds a category entry's poster and name into a three-view layout through a set of dirty flags.
 * setContent stores the entry, sets bit 1 and requests a rebind, while invalidateAll sets bit 2.
 * executeBindings reads and clears the flags under the object's lock, then loads the poster and
 * sets the name when either bit is set. The constructor ends with invalidateAll, so the first pass
 * fills the views even before any entry arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellato.zalsaro.BR;
import app.image.ImageBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.zalsaro.network.bean.CategoryContentData;

public class CategoryContentBindingImpl extends AbstractCategoryContentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includeLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = null;
    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 2 before
     * any pass runs.
     */
    public long bindingFlags = -1L;

    public CategoryContentBindingImpl(DataBindingComponent f, View view) {
        // mapBindings returns three slots: 0 is the root LinearLayout, 1 the poster image and 2
        // the name text.
        this(f, view, mapBindings(f, view, 3, includeLayouts, viewIdMap));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class is told there are 0 observed fields, so there is no field change to react
        // to.
        return false;
    }

    @Override
    public void setContent(@Nullable CategoryContentData.Content Content) {
        this.content = Content;
        // Setting flags here and the read-and-clear in executeBindings share one lock, so a set
        // made during a pass is not lost.
        synchronized (this) {
            bindingFlags |= 1L;
        }
        notifyPropertyChanged(BR.categoryContent);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing happen in one locked step. A setContent that arrives afterwards
            // sets bit 1 again and gets a pass of its own.
            dirtyFlags = bindingFlags;
            bindingFlags = 0L;
        }
        CategoryContentData.Content content = this.content;
        String poster = null;
        String name = null;

        // Mask 3 covers bit 1 (entry set) and bit 2 (invalidateAll). Right after construction the
        // flags are 2, so the views are bound with a null entry.
        long fieldsDirty = (dirtyFlags & 3L);
        if (fieldsDirty != 0L){

            // With a null entry, both strings stay null and are still pushed to the views.
            if (content != null) {
                name = content.getName();
                poster = content.getPoster();
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            ImageBindingAdapter.loadImage(this.posterImage, poster);

            TextViewBindingAdapter.setText(this.nameText, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (bindingFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            bindingFlags = 2L;
        }
        requestRebind();
    }

    public CategoryContentBindingImpl(DataBindingComponent f, View view,
                                       Object[] objects) {
        super(f, view, 0
                , (LinearLayout) objects[0]
                , (ImageView) objects[1]
                , (TextView) objects[2]
        );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.posterImage.setTag(null);
        this.nameText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.content is accepted. Any other id returns false.
        if (BR.content == variableId) {
            setContent((CategoryContentData.Content) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
