/*
 * Maps this module's data-binding layouts to their binding classes, in both directions, and names
 * its bindable variable ids. getDataBinder turns a layout id into a local constant from 1 to 15
 * through layoutIdToBrRes and switches on that constant. It then checks the view's tag against the
 * layout's expected tag before building the matching binding around the view. getLayoutId goes the
 * other way, from a tag string through LayoutIdMap to the layout id, and convertBrIdToString reads
 * BrIdNames. The three static tables are filled once at class load and only read afterward, and
 * collectDependencies supplies the mappers of other modules.
 */
package com.zalsaro.mobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.screens.AreaBinding;
import app.databinding.screens.AreaListBinding;
import app.databinding.screens.EventItemBinding;
import app.databinding.screens.EventItemBinding2;
import app.databinding.screens.ExchangeBinding;
import app.databinding.screens.LoginFormBinding;
import app.databinding.screens.MainBinding;
import app.databinding.screens.OrderItemBinding;
import app.databinding.screens.PackageListBinding;
import app.databinding.screens.PhoneVerifyBinding;
import app.databinding.screens.PurchaseItemBinding;
import app.databinding.screens.RecyclerBinding;
import app.databinding.screens.SimpleRecyclerBinding;
import app.databinding.screens.SubscriptionBinding;
import app.databinding.screens.SwipeListBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 15 and none is 0. SparseIntArray.get returns 0 for an id it
   * does not hold, and getDataBinder treats 0 as not one of these layouts.
   */
  private static final int LAYOUT_ACTIVITYEVENTDETAILS = 1;

  private static final int LAYOUT_ACTIVITYEVENTLIST = 2;

  private static final int LAYOUT_ACTIVITYHOME = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYPURCHASE = 5;

  private static final int LAYOUT_ACTIVITYPURCHASEHISTORY = 6;

  private static final int LAYOUT_ACTIVITYREDEEMCODE = 7;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 8;

  private static final int LAYOUT_DIALOGMOBILEAREA = 9;

  private static final int LAYOUT_DIALOGSUBSCRIPTIONPIN = 10;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONBASEPACKAGE = 11;

  private static final int LAYOUT_ITEMBUYBASEPACKAGE = 12;

  private static final int LAYOUT_ITEMEVENTLIST = 13;

  private static final int LAYOUT_ITEMPURCHASEHISTORY = 14;

  private static final int LAYOUT_RECYCLEVIEWAREAITEM = 15;

  /**
   * Keyed by the R.layout id and valued by one of the local constants above; the capacity fits the
   * 15 entries put in the static block below.
   */
  public static final SparseIntArray layoutIdToBrRes = new SparseIntArray(15);

  static {
    // Each layout id appears once; a second put for the same id would replace its earlier constant
    // rather than add another.
    layoutIdToBrRes.put(R.layout.activity_event_details, LAYOUT_ACTIVITYEVENTDETAILS);
    layoutIdToBrRes.put(R.layout.activity_event_list, LAYOUT_ACTIVITYEVENTLIST);
    layoutIdToBrRes.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    layoutIdToBrRes.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIdToBrRes.put(R.layout.activity_purchase, LAYOUT_ACTIVITYPURCHASE);
    layoutIdToBrRes.put(R.layout.activity_purchase_history, LAYOUT_ACTIVITYPURCHASEHISTORY);
    layoutIdToBrRes.put(R.layout.activity_redeem_code, LAYOUT_ACTIVITYREDEEMCODE);
    layoutIdToBrRes.put(R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
    layoutIdToBrRes.put(R.layout.dialog_mobile_area, LAYOUT_DIALOGMOBILEAREA);
    layoutIdToBrRes.put(R.layout.dialog_subscription_pin, LAYOUT_DIALOGSUBSCRIPTIONPIN);
    layoutIdToBrRes.put(R.layout.fragment_subscription_base_package, LAYOUT_FRAGMENTSUBSCRIPTIONBASEPACKAGE);
    layoutIdToBrRes.put(R.layout.item_buy_base_package, LAYOUT_ITEMBUYBASEPACKAGE);
    layoutIdToBrRes.put(R.layout.item_event_list, LAYOUT_ITEMEVENTLIST);
    layoutIdToBrRes.put(R.layout.item_purchase_history, LAYOUT_ITEMPURCHASEHISTORY);
    layoutIdToBrRes.put(R.layout.recycleview_area_item, LAYOUT_RECYCLEVIEWAREAITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.tellato.cast.DataBinderMapperImpl());
    result.add(new com.alnora.firebase.DataBinderMapperImpl());
    result.add(new com.alnora.pay.DataBinderMapperImpl());
    result.add(new com.zalsaro.player.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    // An id missing from the table comes back as 0, so the check below falls through to the final
    // null.
    int localizedLayoutId = layoutIdToBrRes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so an unmapped layout with
      // an untagged view returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals against a constant string, so a non-String tag
      // never matches and ends in that case's exception. The binding class names do not follow the
      // layout names; for example, activity_event_details builds EventItemBinding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEVENTDETAILS: {
          if("layout/activity_event_details_0".equals(tag)) {
            return new EventItemBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVENTLIST: {
          if("layout/activity_event_list_0".equals(tag)) {
            return new SwipeListBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if("layout/activity_home_0".equals(tag)) {
            return new MainBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new LoginFormBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASE: {
          if("layout/activity_purchase_0".equals(tag)) {
            return new PackageListBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASEHISTORY: {
          if("layout/activity_purchase_history_0".equals(tag)) {
            return new RecyclerBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREDEEMCODE: {
          if("layout/activity_redeem_code_0".equals(tag)) {
            return new ExchangeBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_redeem_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIPTION: {
          if("layout/activity_subscription_0".equals(tag)) {
            return new SubscriptionBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMOBILEAREA: {
          if("layout/dialog_mobile_area_0".equals(tag)) {
            return new AreaListBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mobile_area is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUBSCRIPTIONPIN: {
          if("layout/dialog_subscription_pin_0".equals(tag)) {
            return new PhoneVerifyBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_subscription_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIPTIONBASEPACKAGE: {
          if("layout/fragment_subscription_base_package_0".equals(tag)) {
            return new SimpleRecyclerBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription_base_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUYBASEPACKAGE: {
          if("layout/item_buy_base_package_0".equals(tag)) {
            return new PurchaseItemBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_buy_base_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVENTLIST: {
          if("layout/item_event_list_0".equals(tag)) {
            return new EventItemBinding2(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_event_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPURCHASEHISTORY: {
          if("layout/item_purchase_history_0".equals(tag)) {
            return new OrderItemBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_purchase_history is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLEVIEWAREAITEM: {
          if("layout/recycleview_area_item_0".equals(tag)) {
            return new AreaBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for recycleview_area_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in layoutIdToBrRes, because every case either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToBrRes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNames.brIdNames.get(localId);
    return tmpVal;
  }

  /**
   * Key 0, "_all", stands for every bindable variable. The keys are the app-wide ids in
   * com.tellato.zalsaro.BR; the names' spelling must stay exactly as the layouts use it.
   */
  public static class BrIdNames {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(8);

    static {
          brIdNames.put(com.tellato.zalsaro.BR._all, "_all");
          brIdNames.put(com.tellato.zalsaro.BR.activity, "activity");
          brIdNames.put(com.tellato.zalsaro.BR.detialsInfo, "detialsInfo");
          brIdNames.put(com.tellato.zalsaro.BR.dialog, "dialog");
          brIdNames.put(com.tellato.zalsaro.BR.eventData, "eventData");
          brIdNames.put(com.tellato.zalsaro.BR.orderInfo, "orderInfo");
          brIdNames.put(com.tellato.zalsaro.BR.purchaseInfo, "purchaseInfo");
          brIdNames.put(com.tellato.zalsaro.BR.subscriptionInfo, "subscriptionInfo");
    }
  }

  public static class LayoutIdMap {
    /**
     * Keys must stay identical to the tag strings that getDataBinder compares, because a tag
     * resolved here to a layout id is checked again there before a binding is built.
     */
    public static final HashMap<String, Integer> layoutTags = new HashMap<>(15);

    static {
      layoutTags.put("layout/activity_event_details_0", R.layout.activity_event_details);
      layoutTags.put("layout/activity_event_list_0", R.layout.activity_event_list);
      layoutTags.put("layout/activity_home_0", R.layout.activity_home);
      layoutTags.put("layout/activity_login_0", R.layout.activity_login);
      layoutTags.put("layout/activity_purchase_0", R.layout.activity_purchase);
      layoutTags.put("layout/activity_purchase_history_0", R.layout.activity_purchase_history);
      layoutTags.put("layout/activity_redeem_code_0", R.layout.activity_redeem_code);
      layoutTags.put("layout/activity_subscription_0", R.layout.activity_subscription);
      layoutTags.put("layout/dialog_mobile_area_0", R.layout.dialog_mobile_area);
      layoutTags.put("layout/dialog_subscription_pin_0", R.layout.dialog_subscription_pin);
      layoutTags.put("layout/fragment_subscription_base_package_0", R.layout.fragment_subscription_base_package);
      layoutTags.put("layout/item_buy_base_package_0", R.layout.item_buy_base_package);
      layoutTags.put("layout/item_event_list_0", R.layout.item_event_list);
      layoutTags.put("layout/item_purchase_history_0", R.layout.item_purchase_history);
      layoutTags.put("layout/recycleview_area_item_0", R.layout.recycleview_area_item);
    }
  }
}
