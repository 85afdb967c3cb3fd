/*
 * Gives each bindable property name a fixed int id from 0 to 55, which data-binding code uses to
 * refer to properties by number. The ids match the name table in this package's
 * DataBinderMapperImpl.InnerBrLookup, which turns an id back into its name. Adding, removing or
 * renumbering a field here needs the same change there, or convertBrIdToString returns the wrong
 * name or null.
 */
package com.tellato.zalsaro;

public class BR {
  /**
   * Id 0 is the data-binding convention for a change to every property at once.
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

  /**
   * The spelling detialsInfo is matched as this exact string in InnerBrLookup at id 9.
   */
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

  /**
   * Ids 0 to 30 and 31 to 55 each run alphabetically, and the ids have no gaps, giving 56 entries,
   * which matches the capacity of InnerBrLookup's SparseArray.
   */
  public static final int areaCode = 31;

  public static final int category = 32;

  public static final int categoryContent = 33;

  public static final int channel = 34;

  public static final int closeVisible = 35;

  public static final int content = 36;

  public static final int details = 37;

  public static final int event = 38;

  public static final int eventDetails = 39;

  public static final int firstText = 40;

  public static final int keyword = 41;

  public static final int label = 42;

  public static final int message = 43;

  public static final int order = 44;

  public static final int product = 45;

  public static final int schedule = 46;

  public static final int secondText = 47;

  public static final int subscription = 48;

  public static final int title = 49;

  public static final int topContainer = 50;

  public static final int topDialog = 51;

  public static final int viewModel = 52;

  public static final int visible = 53;

  public static final int vodDetails = 54;

  /**
   * 55 is the highest id; a new property would take 56 and needs a matching sKeys.put in
   * InnerBrLookup.
   */
  public static final int watchHistoryContent = 55;
}
