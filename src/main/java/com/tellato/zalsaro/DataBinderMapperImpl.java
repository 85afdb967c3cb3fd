/*
 * Serves as the app-level data-binding mapper. It creates no bindings itself, because its layout
 * tables are empty, but it lists five module mappers through collectDependencies and carries the
 * full table that turns the 56 property ids of BR back into names. getDataBinder only checks tags
 * and returns null, getLayoutId returns 0 for every tag, and convertBrIdToString reads
 * InnerBrLookup. Both inner lookup classes keep static tables built when the class initializes,
 * and their private constructors stop anyone from creating instances.
 */
package com.tellato.zalsaro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private and empty, so get() returns 0 for every layout id and neither tag check can throw.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added; the com.alnora.firebase mapper's own dependencies
    // repeat the first two entries here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.alnora.firebase.DataBinderMapperImpl());
    result.add(new com.zalsaro.home.DataBinderMapperImpl());
    result.add(new com.zalsaro.mobile.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Guards the read of view[0] below; a null or empty array gives null.
    if(view == null || view.length == 0) {
      return null;
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // sKeys is empty, so any non-null tag gives 0, the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids outside 0..55.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // For example, BR.title is 49, so convertBrIdToString(49) returns "title".
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * An initial capacity of 56 covers ids 0 to 55, so the puts below fit without resizing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(56);

    static {
      // Each key and string must equal the BR field of the same name exactly, including
      // detialsInfo at 9.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "adapter");
      sKeys.put(3, "areaInfo");
      sKeys.put(4, "categoryData");
      sKeys.put(5, "categoryId");
      sKeys.put(6, "categoryInfo");
      sKeys.put(7, "channelData");
      sKeys.put(8, "channelDetailInfo");
      sKeys.put(9, "detialsInfo");
      sKeys.put(10, "dialog");
      sKeys.put(11, "epgInfoData");
      sKeys.put(12, "eventData");
      sKeys.put(13, "favourites");
      sKeys.put(14, "historyInfo");
      sKeys.put(15, "historyKeyword");
      sKeys.put(16, "holder");
      sKeys.put(17, "info");
      sKeys.put(18, "isBackVisible");
      sKeys.put(19, "messageInfo");
      sKeys.put(20, "notificationData");
      sKeys.put(21, "orderInfo");
      sKeys.put(22, "purchaseInfo");
      sKeys.put(23, "searchInfo");
      sKeys.put(24, "signInDialog");
      sKeys.put(25, "subscriptionInfo");
      sKeys.put(26, "tagInfo");
      sKeys.put(27, "titleName");
      sKeys.put(28, "titleValue");
      sKeys.put(29, "topTitle");
      sKeys.put(30, "vodDetailsData");
      sKeys.put(31, "areaCode");
      sKeys.put(32, "category");
      sKeys.put(33, "categoryContent");
      sKeys.put(34, "channel");
      sKeys.put(35, "closeVisible");
      sKeys.put(36, "content");
      sKeys.put(37, "details");
      sKeys.put(38, "event");
      sKeys.put(39, "eventDetails");
      sKeys.put(40, "firstText");
      sKeys.put(41, "keyword");
      sKeys.put(42, "label");
      sKeys.put(43, "message");
      sKeys.put(44, "order");
      sKeys.put(45, "product");
      sKeys.put(46, "schedule");
      sKeys.put(47, "secondText");
      sKeys.put(48, "subscription");
      sKeys.put(49, "title");
      sKeys.put(50, "topContainer");
      sKeys.put(51, "topDialog");
      sKeys.put(52, "viewModel");
      sKeys.put(53, "visible");
      sKeys.put(54, "vodDetails");
      sKeys.put(55, "watchHistoryContent");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Empty, so no tag in this module resolves to a layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    private InnerLayoutIdLookup() {
    }
  }
}
