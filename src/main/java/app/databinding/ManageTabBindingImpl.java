/*
 * Wires a tabbed management layout with no bound variables. The constructor resolves seven views,
 * six of them by id, and the flag methods keep only the bookkeeping ViewDataBinding expects.
 * invalidateAll sets bit 1, executeBindings clears it without touching any view, and setVariable
 * refuses every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalsaro.common.views.SuperTabLayoutView;
import com.zalsaro.home.R;

public class ManageTabBindingImpl extends AbstractManageTabBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includeLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Slot 0, the root. It is the one view found by tag rather than by id.
     */
    public final ConstraintLayout rootLayout;

    public long bindingFlags = -1L;

    public ManageTabBindingImpl(DataBindingComponent f, View view) {
        // Seven slots: the root in 0 and the id-mapped views in 1 to 6.
        this(f, view, mapBindings(f, view, 7, includeLayouts, viewIdMap));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so a pass only resets the flags, which turns
        // hasPendingBindings false.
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

    public ManageTabBindingImpl(DataBindingComponent f, View view,
                                 Object[] objects) {
        // Slots 1 to 6 come from the id table below. The 0 tells the base class that no fields are
        // observed.
        super(f, view, 0
                , (Button) objects[3]
                , (Button) objects[4]
                , (TextView) objects[5]
                , (SuperTabLayoutView) objects[2]
                , (View) objects[1]
                , (ViewPager) objects[6]
        );
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Sets bit 1 so that a first pass runs and clears it.
        invalidateAll();
    }

    static {
        // Each id fixes a view's slot, and the constructor's casts must match. For example,
        // view_pager sits in slot 6 and is cast to ViewPager.
        viewIdMap.put(R.id.top_container, 1);
        viewIdMap.put(R.id.tab_layout, 2);
        viewIdMap.put(R.id.all, 3);
        viewIdMap.put(R.id.delete, 4);
        viewIdMap.put(R.id.delete_function, 5);
        viewIdMap.put(R.id.view_pager, 6);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is refused.
        return false;
    }
}
