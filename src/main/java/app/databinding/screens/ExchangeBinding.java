/*
 * Binds a layout with a code input and a submit button, and has no variables or expressions. The
 * constructor takes the mapped views, clears the root layout's tag and calls invalidateAll.
 * executeBindings only clears mDirtyFlags, so hasPendingBindings reports true until that pass runs
 * and false after it.
 */
package app.databinding.screens;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.mobile.R;

public class ExchangeBinding extends ExchangeBindingBase  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // view ids mapped to their index in the bindings array
        SparseIntArray viewIds = new SparseIntArray();
        // The EditText sits in slot 1 and the button in slot 2; slot 0 is the root layout.
        sViewsWithIds = viewIds;
        viewIds.put(R.id.exchange_code, 1);
        sViewsWithIds.put(R.id.submit, 2);
    }

    public final LinearLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings reports true before invalidateAll replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    public ExchangeBinding(DataBindingComponent bindingComponent, View root) {
        // Length 3 covers slots 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId,
                                 Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is updated; the pass only resets the flags so hasPendingBindings returns
            // false afterwards.
            mDirtyFlags = 0;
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public ExchangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[1]
                , (Button) bindings[2]
        );
        // The root layout is cast from slot 0; a different root view type would throw
        // ClassCastException here.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call returns false.
        return false;
    }
}
