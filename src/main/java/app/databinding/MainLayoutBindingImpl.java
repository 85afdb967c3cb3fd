/*
 * Concrete binding for the main screen that locates its 37 views and has no data expressions. The
 * static sViewsWithIds table maps 36 view IDs to array slots 1 to 36. mapBindings fills the array
 * from the inflated tree, and the constructor casts each slot to the type that the parent
 * constructor expects. Since setVariable accepts nothing and executeBindings only clears
 * mDirtyFlags, a rebind does no view work. The dirty bit lets hasPendingBindings report one
 * pending pass after construction or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.home.R;

public class MainLayoutBindingImpl extends MainLayoutBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers must match the casts in the second constructor; e.g. R.id.avatar goes to slot
    // 19, and bindings[19] is cast to RoundedImageView as the first view argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.home_logo, 1);
    sViewsWithIds.put(R.id.navigation_scroll_view, 2);
    sViewsWithIds.put(R.id.navigation_bar, 3);
    sViewsWithIds.put(R.id.bottom_nav_logo, 4);
    sViewsWithIds.put(R.id.bottom_nav_title, 5);
    sViewsWithIds.put(R.id.castView, 6);
    sViewsWithIds.put(R.id.tablet_framelayout, 7);
    sViewsWithIds.put(R.id.notify, 8);
    sViewsWithIds.put(R.id.message_count, 9);
    sViewsWithIds.put(R.id.search, 10);
    sViewsWithIds.put(R.id.watch_history, 11);
    sViewsWithIds.put(R.id.person, 12);
    sViewsWithIds.put(R.id.settings, 13);
    sViewsWithIds.put(R.id.view_pager, 14);
    sViewsWithIds.put(R.id.bottom_line, 15);
    sViewsWithIds.put(R.id.bottom_navigation, 16);
    sViewsWithIds.put(R.id.bottom_nav_group, 17);
    sViewsWithIds.put(R.id.user_info, 18);
    sViewsWithIds.put(R.id.avatar, 19);
    sViewsWithIds.put(R.id.info_name, 20);
    sViewsWithIds.put(R.id.info_email, 21);
    sViewsWithIds.put(R.id.line, 22);
    sViewsWithIds.put(R.id.fav_item, 23);
    sViewsWithIds.put(R.id.subscription_item, 24);
    sViewsWithIds.put(R.id.purchase_history_item, 25);
    sViewsWithIds.put(R.id.redemption_code, 26);
    sViewsWithIds.put(R.id.event_list, 27);
    sViewsWithIds.put(R.id.event_state, 28);
    sViewsWithIds.put(R.id.parental_control, 29);
    sViewsWithIds.put(R.id.change_pw, 30);
    sViewsWithIds.put(R.id.privacy, 31);
    sViewsWithIds.put(R.id.terms_service, 32);
    sViewsWithIds.put(R.id.view, 33);
    sViewsWithIds.put(R.id.contact_us_layout, 34);
    sViewsWithIds.put(R.id.textview_contact_us, 35);
    sViewsWithIds.put(R.id.logout, 36);
  }

  public MainLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
    // 37 is the array size: slot 0 for the tagged root plus 36 ID-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
  }
  public MainLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    // The argument order must match MainLayoutBinding's constructor parameters; a wrong slot
    // throws ClassCastException when the types differ, or silently hands a field the wrong view
    // when they match.
    super(bindingComponent, root, 0
      , (com.makeramen.roundedimageview.RoundedImageView) bindings[19]
      , (android.view.View) bindings[15]
      , (androidx.constraintlayout.widget.Group) bindings[17]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (com.zalsaro.common.views.NavigationBarView) bindings[16]
      , (com.tellato.cast.CastView) bindings[6]
      , (android.widget.TextView) bindings[30]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
      , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
      , (android.widget.LinearLayout) bindings[27]
      , (android.widget.ImageView) bindings[28]
      , (android.widget.TextView) bindings[23]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[21]
      , (android.widget.TextView) bindings[20]
      , (android.view.View) bindings[22]
      , (android.widget.TextView) bindings[36]
      , (android.widget.TextView) bindings[9]
      , (com.zalsaro.common.views.NavigationBarView) bindings[3]
      , (android.widget.HorizontalScrollView) bindings[2]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.TextView) bindings[29]
      , (android.widget.ImageView) bindings[12]
      , (android.widget.TextView) bindings[31]
      , (android.widget.TextView) bindings[25]
      , (android.widget.TextView) bindings[26]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.ImageView) bindings[13]
      , (android.widget.TextView) bindings[24]
      , (android.widget.FrameLayout) bindings[7]
      , (android.widget.TextView) bindings[32]
      , (android.widget.TextView) bindings[35]
      , (android.widget.RelativeLayout) bindings[18]
      , (android.view.View) bindings[33]
      , (androidx.viewpager.widget.ViewPager) bindings[14]
      , (android.widget.ImageView) bindings[11]
      );
    // Only the root carries a binding tag to clear; the other views were found by ID.
    this.drawerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single flag 0x1 marks a pending pass that has nothing to bind.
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
  public void executeBindings() {
    // Clearing the flags is the whole pass; hasPendingBindings then returns false until
    // invalidateAll sets 0x1 again.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables, so every ID is rejected.
    return false;
  }
}
