package com.tellato.zalsaro;

/**
 * Each constant is a binding id used by generated bindings; the numbers must stay in step with
 * InnerBrLookup in DataBinderMapperImpl, which maps the same ids back to their names.
 */
public class BR {
  /**
   * Id 0 is the catch-all that signals every bound property changed.
   */
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int adapter = 2;

  public static final int areaInfo = 3;

  public static final int categoryData = 4;

  public static final int categoryId = 5;

  public static final int categoryInfo = 6;

  public static final int channelData = 7;

  public static final int channelDetailInfo = 8;

  public static final int detialsInfo = 9;

  public static final int dialog = 10;

  public static final int epgInfoData = 11;

  public static final int eventData = 12;

  public static final int favourites = 13;

  public static final int historyInfo = 14;

  public static final int historyKeyword = 15;

  public static final int holder = 16;

  public static final int info = 17;

  public static final int isBackVisible = 18;

  public static final int messageInfo = 19;

  public static final int notificationData = 20;

  public static final int orderInfo = 21;

  public static final int purchaseInfo = 22;

  public static final int searchInfo = 23;

  public static final int signInDialog = 24;

  public static final int subscriptionInfo = 25;

  public static final int tagInfo = 26;

  public static final int titleName = 27;

  public static final int titleValue = 28;

  public static final int topTitle = 29;

  public static final int vodDetailsData = 30;
}
