/*
 * Maps the tablet layouts listed here to their binding classes for the Android data binding
 * library, and answers the library's reverse lookups. A layout resource id is first turned into a
 * local number from 1 to 43 through layoutIds. getDataBinder then checks the root view's tag
 * against the expected "layout/<name>_0" string before it builds the matching binding. getLayoutId
 * goes the other way, from a tag string to a resource id through InnerLayoutIdLookup, and
 * convertBrIdToString turns a binding property id into its name through BrIdLookup.
 * collectDependencies hands over the mappers of other packages, so layouts not handled here can be
 * resolved by them. The three tables and the switch must stay in step, or a layout present in one
 * but not the others fails at lookup time.
 */
package com.zalsaro.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the library's DataBinderMapper contract. All lookup state lives in static tables that
 * are filled once during class initialization. Instances carry no fields of their own, so the
 * behaviour is the same whichever instance is called.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as "not one of these layouts". Each constant must stay positive and
   * unique, and must appear once in layoutIds and once as a switch case.
   */
  private static final int LAYOUT_TABLETACTIVITYCATEGORY = 1;

  private static final int LAYOUT_TABLETACTIVITYCATEGORYFILTER = 2;

  private static final int LAYOUT_TABLETACTIVITYCLIPS = 3;

  private static final int LAYOUT_TABLETACTIVITYEVENTDETAILS = 4;

  private static final int LAYOUT_TABLETACTIVITYEVENTLIST = 5;

  private static final int LAYOUT_TABLETACTIVITYFAVOURITES = 6;

  private static final int LAYOUT_TABLETACTIVITYHOME = 7;

  private static final int LAYOUT_TABLETACTIVITYNOTIFICATIONDETAIL = 8;

  private static final int LAYOUT_TABLETACTIVITYPAYWEB = 9;

  private static final int LAYOUT_TABLETACTIVITYPURCHASE = 10;

  private static final int LAYOUT_TABLETACTIVITYPURCHASEHISTORY = 11;

  private static final int LAYOUT_TABLETACTIVITYSEARCH = 12;

  private static final int LAYOUT_TABLETACTIVITYSEARCHRESULT = 13;

  private static final int LAYOUT_TABLETACTIVITYSPLASH = 14;

  private static final int LAYOUT_TABLETACTIVITYSUBSCRIPTION = 15;

  /**
   * The constants follow the alphabetical order of their layout names. Their values matter only as
   * switch labels, so the order is not relied upon anywhere else.
   */
  private static final int LAYOUT_TABLETACTIVITYVODDETAILS = 16;

  private static final int LAYOUT_TABLETACTIVITYVODRECOMMEND = 17;

  private static final int LAYOUT_TABLETACTIVITYWATCHHISTORY = 18;

  private static final int LAYOUT_TABLETDIALOGNOTIFICATION = 19;

  private static final int LAYOUT_TABLETDIALOGSUBSCRIPTIONPAY = 20;

  private static final int LAYOUT_TABLETDIALOGSUBSCRIPTIONPIN = 21;

  private static final int LAYOUT_TABLETFRAGMENTEPG = 22;

  private static final int LAYOUT_TABLETFRAGMENTLIVE = 23;

  private static final int LAYOUT_TABLETFRAGMENTME = 24;

  private static final int LAYOUT_TABLETFRAGMENTSEARCHRESULT = 25;

  private static final int LAYOUT_TABLETFRAGMENTSUBSCRIPTIONBASEPACKAGE = 26;

  private static final int LAYOUT_TABLETFRAGMENTVOD = 27;

  private static final int LAYOUT_TABLETFRAGMENTVODPARENT = 28;

  private static final int LAYOUT_TABLETFRAGMENTWATCHHISTORY = 29;

  private static final int LAYOUT_TABLETITEMCATEGORYCONDITION = 30;

  private static final int LAYOUT_TABLETITEMCATEGORYVERTICAL = 31;

  private static final int LAYOUT_TABLETITEMCHANNEL = 32;

  private static final int LAYOUT_TABLETITEMEPGINFO = 33;

  private static final int LAYOUT_TABLETITEMEVENTLIST = 34;

  private static final int LAYOUT_TABLETITEMFAVOURITES = 35;

  private static final int LAYOUT_TABLETITEMNOTIFICATION = 36;

  private static final int LAYOUT_TABLETITEMPURCHASEHISTORY = 37;

  private static final int LAYOUT_TABLETITEMSEARCHHISTORY = 38;

  private static final int LAYOUT_TABLETITEMSEARCHPOPULAR = 39;

  private static final int LAYOUT_TABLETITEMSEARCHRESULTVIDEO = 40;

  private static final int LAYOUT_TABLETITEMSUBSCRIPTIONBASEPACKAGE = 41;

  private static final int LAYOUT_TABLETITEMVODCATEGORYCONDITION = 42;

  /**
   * The highest local number equals the number of layouts, 43. That same figure is the initial
   * capacity given to layoutIds and sKeys.
   */
  private static final int LAYOUT_TABLETITEMWATCHHISTORY = 43;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above. The capacity 43 is only a
   * starting size: SparseIntArray grows if more entries are put, so the figure is not a limit.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(43);

  static {
    // Each put pairs one resource id with its local number. A case added to the switch in
    // getDataBinder without a matching put here is never reached, because the lookup yields 0 and
    // the method returns null.
    layoutIds.put(R.layout.tablet_activity_category, LAYOUT_TABLETACTIVITYCATEGORY);
    layoutIds.put(R.layout.tablet_activity_category_filter, LAYOUT_TABLETACTIVITYCATEGORYFILTER);
    layoutIds.put(R.layout.tablet_activity_clips, LAYOUT_TABLETACTIVITYCLIPS);
    layoutIds.put(R.layout.tablet_activity_event_details, LAYOUT_TABLETACTIVITYEVENTDETAILS);
    layoutIds.put(R.layout.tablet_activity_event_list, LAYOUT_TABLETACTIVITYEVENTLIST);
    layoutIds.put(R.layout.tablet_activity_favourites, LAYOUT_TABLETACTIVITYFAVOURITES);
    layoutIds.put(R.layout.tablet_activity_home, LAYOUT_TABLETACTIVITYHOME);
    layoutIds.put(R.layout.tablet_activity_notification_detail, LAYOUT_TABLETACTIVITYNOTIFICATIONDETAIL);
    layoutIds.put(R.layout.tablet_activity_pay_web, LAYOUT_TABLETACTIVITYPAYWEB);
    layoutIds.put(R.layout.tablet_activity_purchase, LAYOUT_TABLETACTIVITYPURCHASE);
    layoutIds.put(R.layout.tablet_activity_purchase_history, LAYOUT_TABLETACTIVITYPURCHASEHISTORY);
    layoutIds.put(R.layout.tablet_activity_search, LAYOUT_TABLETACTIVITYSEARCH);
    layoutIds.put(R.layout.tablet_activity_search_result, LAYOUT_TABLETACTIVITYSEARCHRESULT);
    layoutIds.put(R.layout.tablet_activity_splash, LAYOUT_TABLETACTIVITYSPLASH);
    layoutIds.put(R.layout.tablet_activity_subscription, LAYOUT_TABLETACTIVITYSUBSCRIPTION);
    layoutIds.put(R.layout.tablet_activity_vod_details, LAYOUT_TABLETACTIVITYVODDETAILS);
    layoutIds.put(R.layout.tablet_activity_vod_recommend, LAYOUT_TABLETACTIVITYVODRECOMMEND);
    layoutIds.put(R.layout.tablet_activity_watch_history, LAYOUT_TABLETACTIVITYWATCHHISTORY);
    layoutIds.put(R.layout.tablet_dialog_notification, LAYOUT_TABLETDIALOGNOTIFICATION);
    layoutIds.put(R.layout.tablet_dialog_subscription_pay, LAYOUT_TABLETDIALOGSUBSCRIPTIONPAY);
    layoutIds.put(R.layout.tablet_dialog_subscription_pin, LAYOUT_TABLETDIALOGSUBSCRIPTIONPIN);
    layoutIds.put(R.layout.tablet_fragment_epg, LAYOUT_TABLETFRAGMENTEPG);
    layoutIds.put(R.layout.tablet_fragment_live, LAYOUT_TABLETFRAGMENTLIVE);
    layoutIds.put(R.layout.tablet_fragment_me, LAYOUT_TABLETFRAGMENTME);
    layoutIds.put(R.layout.tablet_fragment_search_result, LAYOUT_TABLETFRAGMENTSEARCHRESULT);
    layoutIds.put(R.layout.tablet_fragment_subscription_base_package, LAYOUT_TABLETFRAGMENTSUBSCRIPTIONBASEPACKAGE);
    layoutIds.put(R.layout.tablet_fragment_vod, LAYOUT_TABLETFRAGMENTVOD);
    layoutIds.put(R.layout.tablet_fragment_vod_parent, LAYOUT_TABLETFRAGMENTVODPARENT);
    layoutIds.put(R.layout.tablet_fragment_watch_history, LAYOUT_TABLETFRAGMENTWATCHHISTORY);
    layoutIds.put(R.layout.tablet_item_category_condition, LAYOUT_TABLETITEMCATEGORYCONDITION);
    layoutIds.put(R.layout.tablet_item_category_vertical, LAYOUT_TABLETITEMCATEGORYVERTICAL);
    layoutIds.put(R.layout.tablet_item_channel, LAYOUT_TABLETITEMCHANNEL);
    layoutIds.put(R.layout.tablet_item_epg_info, LAYOUT_TABLETITEMEPGINFO);
    layoutIds.put(R.layout.tablet_item_event_list, LAYOUT_TABLETITEMEVENTLIST);
    layoutIds.put(R.layout.tablet_item_favourites, LAYOUT_TABLETITEMFAVOURITES);
    layoutIds.put(R.layout.tablet_item_notification, LAYOUT_TABLETITEMNOTIFICATION);
    layoutIds.put(R.layout.tablet_item_purchase_history, LAYOUT_TABLETITEMPURCHASEHISTORY);
    layoutIds.put(R.layout.tablet_item_search_history, LAYOUT_TABLETITEMSEARCHHISTORY);
    layoutIds.put(R.layout.tablet_item_search_popular, LAYOUT_TABLETITEMSEARCHPOPULAR);
    layoutIds.put(R.layout.tablet_item_search_result_video, LAYOUT_TABLETITEMSEARCHRESULTVIDEO);
    layoutIds.put(R.layout.tablet_item_subscription_base_package, LAYOUT_TABLETITEMSUBSCRIPTIONBASEPACKAGE);
    layoutIds.put(R.layout.tablet_item_vod_category_condition, LAYOUT_TABLETITEMVODCATEGORYCONDITION);
    layoutIds.put(R.layout.tablet_item_watch_history, LAYOUT_TABLETITEMWATCHHISTORY);
  }

  /**
   * Builds a fresh list on each call, holding one new mapper instance per dependency; the capacity
   * 7 matches the seven adds. The first entry is the library's base adapters mapper, and the
   * others belong to the packages named in each add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized exactly to the number of adds below, so a mapper added or removed here should change
    // this figure as well. Only the starting size depends on it, not correctness.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.tellato.cast.DataBinderMapperImpl());
    result.add(new com.alnora.firebase.DataBinderMapperImpl());
    result.add(new com.alnora.pay.DataBinderMapperImpl());
    result.add(new com.zalsaro.player.DataBinderMapperImpl());
    result.add(new com.zalsaro.tablet_login.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the id up in BrIdLookup.brNames. Ids 0 through 30 give a name; for example, 18 gives
   * "isBackVisible". Any other id, negative ones included, gives null, because SparseArray.get
   * returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdLookup.brNames.get(localId);
  }

  /**
   * Resolves one root view to its binding. Example: layoutId R.layout.tablet_activity_home maps to
   * local 7, the view's tag must equal "layout/tablet_activity_home_0", and a
   * MainLayoutBindingImpl is built around bindingComponent and view. An id that is not in
   * layoutIds maps to 0, and the method returns null without touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A resource id absent from layoutIds yields 0, and the check below then skips the whole
    // block.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views of other layouts never
      // need a tag for this method to return.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag means the view carries no binding tag at all. It is reported as a
        // RuntimeException, which is separate from the IllegalArgumentException thrown when a tag
        // is present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag: "layout/" plus the layout name plus "_0". The string
      // literal is the receiver of equals, so a tag of another type simply fails the comparison
      // and falls through to that case's throw.
      switch(localizedLayoutId) {
        case  LAYOUT_TABLETACTIVITYCATEGORY: {
          if ("layout/tablet_activity_category_0".equals(tag)) {
            return new app.databinding.TabletCategoryBinding(bindingComponent, view);
          }
          // Reached when the tag names some other layout. For example,
          // "layout/tablet_activity_home_0" on a view passed with the category layout id ends
          // here. The message carries the received tag so the mismatch can be seen.
          throw new IllegalArgumentException("The tag for tablet_activity_category is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETACTIVITYCATEGORYFILTER: {
          if ("layout/tablet_activity_category_filter_0".equals(tag)) {
            return new app.databinding.FilterListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_activity_category_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETACTIVITYCLIPS: {
          if ("layout/tablet_activity_clips_0".equals(tag)) {
            return new app.databinding.PlayerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_activity_clips is invalid. Received: " + tag);
        }
        // The event details layout is built with EventDetailsItemBinding, and the event list
        // layout below with RecyclerRefreshBindingImpl. Binding class names here do not follow the
        // layout names, so each pairing has to be read from its own case.
        case  LAYOUT_TABLETACTIVITYEVENTDETAILS: {
          if ("layout/tablet_activity_event_details_0".equals(tag)) {
            return new app.databinding.EventDetailsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_activity_event_details is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETACTIVITYEVENTLIST: {
          if ("layout/tablet_activity_event_list_0".equals(tag)) {
            return new app.databinding.RecyclerRefreshBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_activity_event_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETACTIVITYFAVOURITES: {
          if ("layout/tablet_activity_favourites_0".equals(tag)) {
            return new app.databinding.ManageTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_activity_favourites is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETACTIVITYHOME: {
          if ("layout/tablet_activity_home_0".equals(tag)) {
            return new app.databinding.MainLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETACTIVITYNOTIFICATIONDETAIL: {
          if ("layout/tablet_activity_notification_detail_0".equals(tag)) {
            return new app.databinding.NotificationItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_activity_notification_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETACTIVITYPAYWEB: {
          if ("layout/tablet_activity_pay_web_0".equals(tag)) {
            // The pay web layout is bound by WebViewBinding2, which is a distinct class from any
            // other binding in this switch. As elsewhere, the class must accept the same
            // (bindingComponent, view) constructor arguments.
            return new app.databinding.WebViewBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_activity_pay_web is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETACTIVITYPURCHASE: {
          if ("layout/tablet_activity_purchase_0".equals(tag)) {
            return new app.databinding.PackageListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_activity_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETACTIVITYPURCHASEHISTORY: {
          if ("layout/tablet_activity_purchase_history_0".equals(tag)) {
            return new app.databinding.HomeListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_activity_purchase_history is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETACTIVITYSEARCH: {
          if ("layout/tablet_activity_search_0".equals(tag)) {
            return new app.databinding.SearchLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETACTIVITYSEARCHRESULT: {
          if ("layout/tablet_activity_search_result_0".equals(tag)) {
            return new app.databinding.SearchTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_activity_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETACTIVITYSPLASH: {
          if ("layout/tablet_activity_splash_0".equals(tag)) {
            // This case and the subscription case construct classes from the package databinding
            // rather than app.databinding. Both are fully qualified, so neither needs an import.
            return new databinding.TabletSplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETACTIVITYSUBSCRIPTION: {
          if ("layout/tablet_activity_subscription_0".equals(tag)) {
            return new databinding.TabletActivitySubscriptionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_activity_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETACTIVITYVODDETAILS: {
          if ("layout/tablet_activity_vod_details_0".equals(tag)) {
            return new app.databinding.VodDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_activity_vod_details is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETACTIVITYVODRECOMMEND: {
          if ("layout/tablet_activity_vod_recommend_0".equals(tag)) {
            return new app.databinding.ListPlaceholderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_activity_vod_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETACTIVITYWATCHHISTORY: {
          if ("layout/tablet_activity_watch_history_0".equals(tag)) {
            return new app.databinding.ManageTabPagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_activity_watch_history is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGNOTIFICATION: {
          if ("layout/tablet_dialog_notification_0".equals(tag)) {
            // The three dialog layouts in this stretch bind to DialogBindingImpl,
            // RecyclerDialogBindingImpl and PinDialogBindingImpl respectively, one class per
            // layout.
            return new app.databinding.DialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGSUBSCRIPTIONPAY: {
          if ("layout/tablet_dialog_subscription_pay_0".equals(tag)) {
            return new app.databinding.RecyclerDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_subscription_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGSUBSCRIPTIONPIN: {
          if ("layout/tablet_dialog_subscription_pin_0".equals(tag)) {
            return new app.databinding.PinDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_subscription_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETFRAGMENTEPG: {
          if ("layout/tablet_fragment_epg_0".equals(tag)) {
            return new app.databinding.RecyclerViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_fragment_epg is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETFRAGMENTLIVE: {
          if ("layout/tablet_fragment_live_0".equals(tag)) {
            return new app.databinding.ChannelDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_fragment_live is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETFRAGMENTME: {
          if ("layout/tablet_fragment_me_0".equals(tag)) {
            return new app.databinding.ProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETFRAGMENTSEARCHRESULT: {
          if ("layout/tablet_fragment_search_result_0".equals(tag)) {
            // tablet_fragment_search_result uses RefreshListBindingImpl2, while
            // tablet_fragment_watch_history further down uses RefreshListBindingImpl. They are two
            // separate classes despite the shared prefix, so they must not be swapped.
            return new app.databinding.RefreshListBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_fragment_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETFRAGMENTSUBSCRIPTIONBASEPACKAGE: {
          if ("layout/tablet_fragment_subscription_base_package_0".equals(tag)) {
            return new app.databinding.RecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_fragment_subscription_base_package is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETFRAGMENTVOD: {
          if ("layout/tablet_fragment_vod_0".equals(tag)) {
            return new app.databinding.EditFieldBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_fragment_vod is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETFRAGMENTVODPARENT: {
          if ("layout/tablet_fragment_vod_parent_0".equals(tag)) {
            return new app.databinding.FragmentVodParentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_fragment_vod_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETFRAGMENTWATCHHISTORY: {
          if ("layout/tablet_fragment_watch_history_0".equals(tag)) {
            return new app.databinding.RefreshListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_fragment_watch_history is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETITEMCATEGORYCONDITION: {
          if ("layout/tablet_item_category_condition_0".equals(tag)) {
            // tablet_item_category_condition maps to CategoryListItemBindingImpl, and
            // tablet_item_vod_category_condition maps to CategoryItemBindingImpl further down. The
            // similar layout names lead to different classes.
            return new app.databinding.CategoryListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_item_category_condition is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETITEMCATEGORYVERTICAL: {
          if ("layout/tablet_item_category_vertical_0".equals(tag)) {
            return new app.databinding.CategoryContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_item_category_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETITEMCHANNEL: {
          if ("layout/tablet_item_channel_0".equals(tag)) {
            return new app.databinding.ChannelItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_item_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETITEMEPGINFO: {
          if ("layout/tablet_item_epg_info_0".equals(tag)) {
            return new app.databinding.EpgItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_item_epg_info is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETITEMEVENTLIST: {
          if ("layout/tablet_item_event_list_0".equals(tag)) {
            return new app.databinding.EventItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_item_event_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETITEMFAVOURITES: {
          if ("layout/tablet_item_favourites_0".equals(tag)) {
            return new app.databinding.FavoriteItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_item_favourites is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETITEMNOTIFICATION: {
          if ("layout/tablet_item_notification_0".equals(tag)) {
            // NotificationItemBinding2 serves the notification list item, while
            // NotificationItemBindingImpl serves the notification detail activity. Both names
            // appear in this switch for different layouts.
            return new app.databinding.NotificationItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_item_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETITEMPURCHASEHISTORY: {
          if ("layout/tablet_item_purchase_history_0".equals(tag)) {
            return new app.databinding.PurchaseOrderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_item_purchase_history is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETITEMSEARCHHISTORY: {
          if ("layout/tablet_item_search_history_0".equals(tag)) {
            return new app.databinding.KeywordItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_item_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETITEMSEARCHPOPULAR: {
          if ("layout/tablet_item_search_popular_0".equals(tag)) {
            return new app.databinding.PopularTagBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_item_search_popular is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETITEMSEARCHRESULTVIDEO: {
          if ("layout/tablet_item_search_result_video_0".equals(tag)) {
            return new app.databinding.SearchVideoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_item_search_result_video is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETITEMSUBSCRIPTIONBASEPACKAGE: {
          if ("layout/tablet_item_subscription_base_package_0".equals(tag)) {
            return new app.databinding.PurchaseProductBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_item_subscription_base_package is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETITEMVODCATEGORYCONDITION: {
          if ("layout/tablet_item_vod_category_condition_0".equals(tag)) {
            return new app.databinding.CategoryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_item_vod_category_condition is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETITEMWATCHHISTORY: {
          if ("layout/tablet_item_watch_history_0".equals(tag)) {
            // The last of the 43 cases. Every local number from 1 to 43 has a case, so a known id
            // always either returns a binding or throws.
            return new app.databinding.WatchHistoryItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tablet_item_watch_history is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for resource ids that are not in layoutIds. The caller gets null and can try
    // another mapper.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. A null tag, or one not in sKeys, gives 0. Example:
   * "layout/tablet_fragment_me_0" returns R.layout.tablet_fragment_me, while
   * "layout/tablet_fragment_me_1" returns 0, because only tags ending in "_0" are registered.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 straight away, the same result as a missing key, without consulting the
    // map.
    if (tag == null) {
      return 0;
    }
    // Touching sKeys is what first initializes InnerLayoutIdLookup. Its table is therefore built
    // on the first call here, not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before the Integer is unboxed. A missing entry would otherwise throw a
    // NullPointerException instead of giving 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a binding spread over several root views. No branch here constructs a binding, so
   * every path that does not throw returns null. For a known id it still requires the first view
   * to carry a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error on
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same layoutIds translation as the single-view method. An unknown id gives 0, and
    // the tag check is skipped.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every non-throwing path ends here with null, whether the id is known or not.
    return null;
  }

  /**
   * Each key is exactly the tag string that the matching case in getDataBinder compares against.
   * Editing one without the other makes getLayoutId and getDataBinder disagree about the same
   * view.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity 43 up to 64 buckets, with a threshold of 48 at the default load
     * factor. The 43 puts below therefore fit without a rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);

    static {
      // Keys take the form "layout/" plus the layout name plus "_0". Values are the same R.layout
      // ids that serve as keys in layoutIds, so the two tables describe the same 43 layouts from
      // opposite ends.
      sKeys.put("layout/tablet_activity_category_0", R.layout.tablet_activity_category);
      sKeys.put("layout/tablet_activity_category_filter_0", R.layout.tablet_activity_category_filter);
      sKeys.put("layout/tablet_activity_clips_0", R.layout.tablet_activity_clips);
      sKeys.put("layout/tablet_activity_event_details_0", R.layout.tablet_activity_event_details);
      sKeys.put("layout/tablet_activity_event_list_0", R.layout.tablet_activity_event_list);
      sKeys.put("layout/tablet_activity_favourites_0", R.layout.tablet_activity_favourites);
      sKeys.put("layout/tablet_activity_home_0", R.layout.tablet_activity_home);
      sKeys.put("layout/tablet_activity_notification_detail_0", R.layout.tablet_activity_notification_detail);
      sKeys.put("layout/tablet_activity_pay_web_0", R.layout.tablet_activity_pay_web);
      sKeys.put("layout/tablet_activity_purchase_0", R.layout.tablet_activity_purchase);
      sKeys.put("layout/tablet_activity_purchase_history_0", R.layout.tablet_activity_purchase_history);
      sKeys.put("layout/tablet_activity_search_0", R.layout.tablet_activity_search);
      sKeys.put("layout/tablet_activity_search_result_0", R.layout.tablet_activity_search_result);
      sKeys.put("layout/tablet_activity_splash_0", R.layout.tablet_activity_splash);
      sKeys.put("layout/tablet_activity_subscription_0", R.layout.tablet_activity_subscription);
      sKeys.put("layout/tablet_activity_vod_details_0", R.layout.tablet_activity_vod_details);
      sKeys.put("layout/tablet_activity_vod_recommend_0", R.layout.tablet_activity_vod_recommend);
      sKeys.put("layout/tablet_activity_watch_history_0", R.layout.tablet_activity_watch_history);
      sKeys.put("layout/tablet_dialog_notification_0", R.layout.tablet_dialog_notification);
      sKeys.put("layout/tablet_dialog_subscription_pay_0", R.layout.tablet_dialog_subscription_pay);
      sKeys.put("layout/tablet_dialog_subscription_pin_0", R.layout.tablet_dialog_subscription_pin);
      sKeys.put("layout/tablet_fragment_epg_0", R.layout.tablet_fragment_epg);
      sKeys.put("layout/tablet_fragment_live_0", R.layout.tablet_fragment_live);
      sKeys.put("layout/tablet_fragment_me_0", R.layout.tablet_fragment_me);
      sKeys.put("layout/tablet_fragment_search_result_0", R.layout.tablet_fragment_search_result);
      sKeys.put("layout/tablet_fragment_subscription_base_package_0", R.layout.tablet_fragment_subscription_base_package);
      sKeys.put("layout/tablet_fragment_vod_0", R.layout.tablet_fragment_vod);
      sKeys.put("layout/tablet_fragment_vod_parent_0", R.layout.tablet_fragment_vod_parent);
      sKeys.put("layout/tablet_fragment_watch_history_0", R.layout.tablet_fragment_watch_history);
      sKeys.put("layout/tablet_item_category_condition_0", R.layout.tablet_item_category_condition);
      sKeys.put("layout/tablet_item_category_vertical_0", R.layout.tablet_item_category_vertical);
      sKeys.put("layout/tablet_item_channel_0", R.layout.tablet_item_channel);
      sKeys.put("layout/tablet_item_epg_info_0", R.layout.tablet_item_epg_info);
      sKeys.put("layout/tablet_item_event_list_0", R.layout.tablet_item_event_list);
      sKeys.put("layout/tablet_item_favourites_0", R.layout.tablet_item_favourites);
      sKeys.put("layout/tablet_item_notification_0", R.layout.tablet_item_notification);
      sKeys.put("layout/tablet_item_purchase_history_0", R.layout.tablet_item_purchase_history);
      sKeys.put("layout/tablet_item_search_history_0", R.layout.tablet_item_search_history);
      sKeys.put("layout/tablet_item_search_popular_0", R.layout.tablet_item_search_popular);
      sKeys.put("layout/tablet_item_search_result_video_0", R.layout.tablet_item_search_result_video);
      sKeys.put("layout/tablet_item_subscription_base_package_0", R.layout.tablet_item_subscription_base_package);
      sKeys.put("layout/tablet_item_vod_category_condition_0", R.layout.tablet_item_vod_category_condition);
      // Last entry. Adding a layout means a put here, a put in layoutIds, a new local constant and
      // a new switch case, each using the same name.
      sKeys.put("layout/tablet_item_watch_history_0", R.layout.tablet_item_watch_history);
    }
  }

  /**
   * Names the binding property ids 0 through 30 for convertBrIdToString. Apart from "_all" at id
   * 0, the names follow alphabetical order, so each id is the name's position in this list.
   */
  public static class BrIdLookup {
    /**
     * The capacity 31 matches the keys 0 through 30. SparseArray finds a key by binary search over
     * its sorted keys, and an absent id yields null.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(31);

    static {
      // Id 0 holds "_all", which the data binding library uses for a change that covers every
      // property at once rather than a single field.
      brNames.put(0, "_all");
      brNames.put(1, "activity");
      brNames.put(2, "adapter");
      brNames.put(3, "areaInfo");
      brNames.put(4, "categoryData");
      brNames.put(5, "categoryId");
      brNames.put(6, "categoryInfo");
      brNames.put(7, "channelData");
      brNames.put(8, "channelDetailInfo");
      brNames.put(9, "detialsInfo");
      // Highest id, 30. Any id above it, such as 31, is absent, and convertBrIdToString returns
      // null for it.
      brNames.put(10, "dialog");
      brNames.put(11, "epgInfoData");
      brNames.put(12, "eventData");
      brNames.put(13, "favourites");
      brNames.put(14, "historyInfo");
      brNames.put(15, "historyKeyword");
      brNames.put(16, "holder");
      brNames.put(17, "info");
      brNames.put(18, "isBackVisible");
      brNames.put(19, "messageInfo");
      brNames.put(20, "notificationData");
      brNames.put(21, "orderInfo");
      brNames.put(22, "purchaseInfo");
      brNames.put(23, "searchInfo");
      brNames.put(24, "signInDialog");
      brNames.put(25, "subscriptionInfo");
      brNames.put(26, "tagInfo");
      brNames.put(27, "titleName");
      brNames.put(28, "titleValue");
      brNames.put(29, "topTitle");
      brNames.put(30, "vodDetailsData");
    }
  }
}
