/*
 * Binds the main screen layout, which has a DrawerLayout root and 25 identified child views but no
 * data variables. The constructor fills a 26-slot array through mapBindings, casts each slot to
 * the type MainBaseBinding expects and passes the views in that parent's alphabetical parameter
 * order. It then tags the root with this binding and marks it dirty. After that the binding tracks
 * only a single dirty bit: invalidateAll sets it and requests a rebind, and executeBindings clears
 * it without touching any view.
 */
package app.databinding.screens;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class MainBinding extends MainBaseBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Each id gets a distinct slot from 1 to 25; slot 0 is the drawer root, which needs no id
     * entry.
     */
    public static final android.util.SparseIntArray viewIdIndexes = new android.util.SparseIntArray();
    static {
        viewIdIndexes.put(com.zalsaro.mobile.R.id.top_parent, 1);
        viewIdIndexes.put(com.zalsaro.mobile.R.id.slide_menu, 2);
        viewIdIndexes.put(com.zalsaro.mobile.R.id.home_logo, 3);
        viewIdIndexes.put(com.zalsaro.mobile.R.id.home_title, 4);
        viewIdIndexes.put(com.zalsaro.mobile.R.id.home_message, 5);
        viewIdIndexes.put(com.zalsaro.mobile.R.id.notify, 6);
        viewIdIndexes.put(com.zalsaro.mobile.R.id.message_count, 7);
        viewIdIndexes.put(com.zalsaro.mobile.R.id.control_button, 8);
        viewIdIndexes.put(com.zalsaro.mobile.R.id.cast_button, 9);
        viewIdIndexes.put(com.zalsaro.mobile.R.id.home_search, 10);
        viewIdIndexes.put(com.zalsaro.mobile.R.id.view_pager, 11);
        viewIdIndexes.put(com.zalsaro.mobile.R.id.bottom_bar, 12);
        viewIdIndexes.put(com.zalsaro.mobile.R.id.navigation_bar, 13);
        viewIdIndexes.put(com.zalsaro.mobile.R.id.slide_menu_layout, 14);
        viewIdIndexes.put(com.zalsaro.mobile.R.id.layout_user_info, 15);
        viewIdIndexes.put(com.zalsaro.mobile.R.id.user_avatar, 16);
        viewIdIndexes.put(com.zalsaro.mobile.R.id.user_name, 17);
        viewIdIndexes.put(com.zalsaro.mobile.R.id.user_email, 18);
        viewIdIndexes.put(com.zalsaro.mobile.R.id.top_line, 19);
        viewIdIndexes.put(com.zalsaro.mobile.R.id.menu_list, 20);
        viewIdIndexes.put(com.zalsaro.mobile.R.id.sub_item, 21);
        viewIdIndexes.put(com.zalsaro.mobile.R.id.bottom_line, 22);
        viewIdIndexes.put(com.zalsaro.mobile.R.id.setting, 23);
        viewIdIndexes.put(com.zalsaro.mobile.R.id.privacy, 24);
        viewIdIndexes.put(com.zalsaro.mobile.R.id.terms_service, 25);
    }

    public MainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 26 is the root plus the 25 mapped ids; adding a view means adding an id entry, raising
        // this count and extending the casts in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includedLayouts, viewIdIndexes));
    }
    public MainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order: for example, the
        // first argument, bottomBar, comes from slot 12 (bottom_bar), and drawerLayout comes from
        // slot 0, the root.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.view.View) bindings[22]
            , (com.tellato.cast.CastView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ExpandableListView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (com.zalsaro.common.views.NavigationBarView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[19]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (com.zalsaro.common.views.NoScrollViewPager) bindings[11]
            );
        // drawerLayout is the root (slot 0), so its tag is cleared before setRootTag stores this
        // binding on that same view.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing is bound; the value only drives
                // hasPendingBindings.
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
        // No observable fields are registered (local field count 0), so no id can match and the
        // method always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
