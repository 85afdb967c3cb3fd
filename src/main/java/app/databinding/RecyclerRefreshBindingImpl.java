/*
 * Wires a layout in which a swipe-refresh wrapper holds a recycler view, with no bound variables.
 * Three slots are resolved: the root LinearLayout by tag, and the refresh layout and the list by
 * id. The flag methods only serve ViewDataBinding's rebind cycle: invalidateAll sets bit 1,
 * executeBindings clears it, and setVariable refuses every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout.SwipeRefreshLayout;
import com.zalsaro.home.R;

public class RecyclerRefreshBindingImpl extends AbstractRecyclerRefreshBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includeLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public final LinearLayout rootLayout;

    public long bindingFlags = -1L;

    public RecyclerRefreshBindingImpl(DataBindingComponent f, View view) {
        // Three slots: 0 the root, 1 the swipe refresh layout, 2 the recycler view.
        this(f, view, mapBindings(f, view, 3, includeLayouts, viewIdMap));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only clears the flags.
        synchronized (this) {
            bindingFlags = 0L;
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
            bindingFlags = 1L;
        }
        requestRebind();
    }

    public RecyclerRefreshBindingImpl(DataBindingComponent f, View view,
                                       Object[] objects) {
        // The casts follow viewIdMap: slot 2 is the recycler view and slot 1 the refresh layout.
        super(f, view, 0
                , (RecyclerView) objects[2]
                , (SwipeRefreshLayout) objects[1]
        );
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Sets bit 1 so that the first pass runs and clears it.
        invalidateAll();
    }

    static {
        // Maps the two ids to slots 1 and 2, which the constructor reads back.
        viewIdMap.put(R.id.swipe_refresh, 1);
        viewIdMap.put(R.id.recycler_view, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id returns false.
        return false;
    }
}
