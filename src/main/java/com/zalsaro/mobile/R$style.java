/*
 * Maps style names to fixed 32-bit resource ids and has no behaviour beyond holding them. Most
 * fields are compile-time constants, which javac copies into every class that reads them. Six
 * fields are blank finals that the static block at the end fills in, so reading any of those six
 * makes this class initialize. Ids mostly rise as you read down the file, but not everywhere, so a
 * field's place in the file is no guide to its value. The class is final and its constructor is
 * private, so it is used only through its static fields.
 */
package com.zalsaro.mobile;

/**
 * Holds the integer ids of style resources for the app package com.zalsaro.mobile. Each id packs
 * three parts into 32 bits: the top byte is the package id, the next byte is the resource type,
 * and the low 16 bits are the entry index. For example, 0x7f1400f1 splits into package 0x7f, type
 * 0x14 and entry 0x00f1, which is entry 241. Every field here shares the 0x7f14 prefix, so only
 * the low 16 bits tell styles apart. Two fields must never hold the same value. A lookup by id
 * cannot tell them apart, so one style would silently stand in for the other.
 */
public final class R$style {
  /**
   * Entry 1, which is 2,132,017,153 in decimal, since 0x7f140000 is 2,132,017,152. The value is
   * positive because a package byte of 0x7f leaves bit 31 clear. A package byte of 0x80 or more
   * would make the same layout a negative int.
   */
  public static final int AlertDialog_AppCompat = 0x7f140001;

  /**
   * Neighbouring entries of one type differ only in their low 16 bits, so adding 1 to an id steps
   * to the next entry: 0x7f140001 + 1 = 0x7f140002. A carry past 0xFFFF would spill into the type
   * byte and give an id of another type.
   */
  public static final int AlertDialog_AppCompat_Light = 0x7f140002;

  public static final int AlertDialog_SkinCompat = 0x7f140003;

  public static final int AndroidThemeColorAccentYellow = 0x7f140004;

  public static final int Animation_AppCompat_Dialog = 0x7f140005;

  public static final int Animation_AppCompat_DropDownUp = 0x7f140006;

  public static final int Animation_AppCompat_Tooltip = 0x7f140007;

  public static final int Animation_Design_BottomSheetDialog = 0x7f140008;

  public static final int Animation_MaterialComponents_BottomSheetDialog = 0x7f140009;

  public static final int Auxiliary_Text_Content = 0x7f14000a;

  public static final int Base_AlertDialog_AppCompat = 0x7f14000b;

  public static final int Base_AlertDialog_AppCompat_Light = 0x7f14000c;

  public static final int Base_Animation_AppCompat_Dialog = 0x7f14000d;

  public static final int Base_Animation_AppCompat_DropDownUp = 0x7f14000e;

  public static final int Base_Animation_AppCompat_Tooltip = 0x7f14000f;

  /**
   * Entry 0x10, which is 16. The count goes 0x0f to 0x10 in hex, so entry 15 is followed by entry
   * 16 with no skip, even though the last digit resets.
   */
  public static final int Base_CardView = 0x7f140010;

  /**
   * Entry 18 is declared here, before entry 17 on the next field. Declaration order is not id
   * order, so to find which value follows another, scan every value in the file rather than
   * trusting the previous line.
   */
  public static final int Base_DialogWindowTitleBackground_AppCompat = 0x7f140012;

  /**
   * Entry 0x11, which is 17, sits between Base_CardView at entry 16 and the previous field at
   * entry 18. It is the lowest of the three.
   */
  public static final int Base_DialogWindowTitle_AppCompat = 0x7f140011;

  public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 0x7f140013;

  public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 0x7f140014;

  public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 0x7f140015;

  /**
   * Entry 22 starts a run of Base_TextAppearance ids up to 0x49 (73). Within that run, each value
   * rises by one per declaration.
   */
  public static final int Base_TextAppearance_AppCompat = 0x7f140016;

  public static final int Base_TextAppearance_AppCompat_Body1 = 0x7f140017;

  public static final int Base_TextAppearance_AppCompat_Body2 = 0x7f140018;

  public static final int Base_TextAppearance_AppCompat_Button = 0x7f140019;

  public static final int Base_TextAppearance_AppCompat_Caption = 0x7f14001a;

  public static final int Base_TextAppearance_AppCompat_Display1 = 0x7f14001b;

  public static final int Base_TextAppearance_AppCompat_Display2 = 0x7f14001c;

  public static final int Base_TextAppearance_AppCompat_Display3 = 0x7f14001d;

  public static final int Base_TextAppearance_AppCompat_Display4 = 0x7f14001e;

  public static final int Base_TextAppearance_AppCompat_Headline = 0x7f14001f;

  public static final int Base_TextAppearance_AppCompat_Inverse = 0x7f140020;

  public static final int Base_TextAppearance_AppCompat_Large = 0x7f140021;

  public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x7f140022;

  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f140023;

  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f140024;

  public static final int Base_TextAppearance_AppCompat_Medium = 0x7f140025;

  public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7f140026;

  public static final int Base_TextAppearance_AppCompat_Menu = 0x7f140027;

  public static final int Base_TextAppearance_AppCompat_SearchResult = 0x7f140028;

  public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f140029;

  public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x7f14002a;

  public static final int Base_TextAppearance_AppCompat_Small = 0x7f14002b;

  public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x7f14002c;

  public static final int Base_TextAppearance_AppCompat_Subhead = 0x7f14002d;

  public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7f14002e;

  public static final int Base_TextAppearance_AppCompat_Title = 0x7f14002f;

  public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x7f140030;

  public static final int Base_TextAppearance_AppCompat_Tooltip = 0x7f140031;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f140032;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f140033;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f140034;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f140035;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f140036;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f140037;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f140038;

  public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x7f140039;

  public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f14003a;

  public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x7f14003b;

  public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f14003c;

  public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7f14003d;

  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f14003e;

  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f14003f;

  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f140040;

  public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x7f140041;

  public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f140042;

  /**
   * Entry 0x43, which is 67. TextAppearance_MaterialComponents_Badge further down has a different
   * id, 0x7f1401db, so a name sharing this suffix does not share this value.
   */
  public static final int Base_TextAppearance_MaterialComponents_Badge = 0x7f140043;

  public static final int Base_TextAppearance_MaterialComponents_Button = 0x7f140044;

  public static final int Base_TextAppearance_MaterialComponents_Headline6 = 0x7f140045;

  public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 0x7f140046;

  public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f140047;

  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f140048;

  /**
   * Entry 0x49 (73) is the last of the Base_TextAppearance run. The next value up, 0x4a, belongs
   * to Base_Theme_AppCompat further down, not to the field on the following line.
   */
  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f140049;

  /**
   * This Base_ThemeOverlay group holds entries 0x6b to 0x76 (107 to 118). It is declared before
   * the Base_Theme group, which numbers lower, from 0x4a to 0x6a (74 to 106). Reading downward,
   * the ids jump ahead here and then fall back.
   */
  public static final int Base_ThemeOverlay_AppCompat = 0x7f14006b;

  public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x7f14006c;

  public static final int Base_ThemeOverlay_AppCompat_Dark = 0x7f14006d;

  public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f14006e;

  public static final int Base_ThemeOverlay_AppCompat_Dialog = 0x7f14006f;

  public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x7f140070;

  public static final int Base_ThemeOverlay_AppCompat_Light = 0x7f140071;

  public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 0x7f140072;

  public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f140073;

  /**
   * Entry 0x74 (116). The Light_ variant on the next field is 0x75, so the two differ by one in
   * the low byte only.
   */
  public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x7f140074;

  public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x7f140075;

  /**
   * Entry 0x76 (118) is the highest Base_ThemeOverlay id. The next value up, 0x77, is
   * Base_V14_Theme_MaterialComponents in the V14 group below.
   */
  public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f140076;

  /**
   * Entry 0x4a (74) carries on from 0x49, the last Base_TextAppearance id above. The
   * Base_ThemeOverlay lines between them do not break the numbering.
   */
  public static final int Base_Theme_AppCompat = 0x7f14004a;

  public static final int Base_Theme_AppCompat_CompactMenu = 0x7f14004b;

  public static final int Base_Theme_AppCompat_Dialog = 0x7f14004c;

  /**
   * Entry 0x50 (80) sits past the three Dialog_ variants on the following fields, which hold 0x4d
   * to 0x4f. The value steps from 0x4c on the previous field straight to 0x50 here, then drops
   * back.
   */
  public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x7f140050;

  public static final int Base_Theme_AppCompat_Dialog_Alert = 0x7f14004d;

  public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x7f14004e;

  /**
   * Entry 0x4f (79) is one below the DialogWhenLarge entry declared above it. This closes the 0x4c
   * to 0x50 block of Base_Theme_AppCompat dialog styles.
   */
  public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x7f14004f;

  public static final int Base_Theme_AppCompat_Light = 0x7f140051;

  public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x7f140052;

  public static final int Base_Theme_AppCompat_Light_Dialog = 0x7f140053;

  /**
   * Entry 0x57 (87) follows the same pattern as 0x50 for the non-Light names. The Light_Dialog_
   * variants below it take 0x54 to 0x56.
   */
  public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7f140057;

  public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x7f140054;

  public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7f140055;

  public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x7f140056;

  /**
   * Entry 0x58 (88) follows directly on Light_DialogWhenLarge at 0x57, starting the
   * Base_Theme_MaterialComponents ids.
   */
  public static final int Base_Theme_MaterialComponents = 0x7f140058;

  public static final int Base_Theme_MaterialComponents_Bridge = 0x7f140059;

  public static final int Base_Theme_MaterialComponents_CompactMenu = 0x7f14005a;

  public static final int Base_Theme_MaterialComponents_Dialog = 0x7f14005b;

  /**
   * Entry 0x60 (96) comes after the four Dialog_ variants that follow it in the file (0x5c to
   * 0x5f), repeating the DialogWhenLarge pattern.
   */
  public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 0x7f140060;

  public static final int Base_Theme_MaterialComponents_Dialog_Alert = 0x7f14005c;

  public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 0x7f14005d;

  public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 0x7f14005e;

  public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 0x7f14005f;

  public static final int Base_Theme_MaterialComponents_Light = 0x7f140061;

  public static final int Base_Theme_MaterialComponents_Light_Bridge = 0x7f140062;

  public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 0x7f140063;

  public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f140064;

  public static final int Base_Theme_MaterialComponents_Light_Dialog = 0x7f140065;

  /**
   * Entry 0x6a (106) is the highest Base_Theme_ id in the file. It is one below
   * Base_ThemeOverlay_AppCompat at 0x6b, which is declared well above.
   */
  public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f14006a;

  public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x7f140066;

  public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f140067;

  public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x7f140068;

  public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f140069;

  /**
   * These three Base_V14_ThemeOverlay entries, 0x80 to 0x82 (128 to 130), are declared before the
   * Base_V14_Theme entries 0x77 to 0x7f. The overlay ids are the higher ones.
   */
  public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 0x7f140080;

  public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f140081;

  public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f140082;

  /**
   * Entry 0x77 (119) carries on from 0x76, the last Base_ThemeOverlay id, which keeps that run and
   * the V14 run contiguous in value.
   */
  public static final int Base_V14_Theme_MaterialComponents = 0x7f140077;

  public static final int Base_V14_Theme_MaterialComponents_Bridge = 0x7f140078;

  public static final int Base_V14_Theme_MaterialComponents_Dialog = 0x7f140079;

  public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 0x7f14007a;

  public static final int Base_V14_Theme_MaterialComponents_Light = 0x7f14007b;

  public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x7f14007c;

  public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f14007d;

  public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 0x7f14007e;

  /**
   * Entry 0x7f (127). The digits 7f also appear as the package byte, but position decides their
   * meaning: 0x7f14007f is package 0x7f, type 0x14, entry 0x007f.
   */
  public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f14007f;

  /**
   * Entry 0x8b (139) is declared before the V21 theme entries 0x83 to 0x8a (131 to 138), though
   * its value is higher than all of them.
   */
  public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x7f14008b;

  public static final int Base_V21_Theme_AppCompat = 0x7f140083;

  public static final int Base_V21_Theme_AppCompat_Dialog = 0x7f140084;

  public static final int Base_V21_Theme_AppCompat_Light = 0x7f140085;

  public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x7f140086;

  public static final int Base_V21_Theme_MaterialComponents = 0x7f140087;

  public static final int Base_V21_Theme_MaterialComponents_Dialog = 0x7f140088;

  public static final int Base_V21_Theme_MaterialComponents_Light = 0x7f140089;

  /**
   * Entry 0x8a (138) is the last V21 theme id. It is followed in value by the V21 overlay at 0x8b,
   * declared above.
   */
  public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 0x7f14008a;

  /**
   * Entry 0x8c (140) follows 0x8b, the V21 overlay id, so numbering resumes in file order from
   * here.
   */
  public static final int Base_V22_Theme_AppCompat = 0x7f14008c;

  public static final int Base_V22_Theme_AppCompat_Light = 0x7f14008d;

  public static final int Base_V23_Theme_AppCompat = 0x7f14008e;

  public static final int Base_V23_Theme_AppCompat_Light = 0x7f14008f;

  public static final int Base_V26_Theme_AppCompat = 0x7f140090;

  public static final int Base_V26_Theme_AppCompat_Light = 0x7f140091;

  /**
   * Entry 0x92 (146) falls between the V26 theme at 0x91 and the V28 theme at 0x93, so a widget
   * style and theme styles share one sequence of entry numbers.
   */
  public static final int Base_V26_Widget_AppCompat_Toolbar = 0x7f140092;

  public static final int Base_V28_Theme_AppCompat = 0x7f140093;

  public static final int Base_V28_Theme_AppCompat_Light = 0x7f140094;

  /**
   * Entry 0x99 (153) is declared before the V7 theme entries 0x95 to 0x98 (149 to 152), which it
   * follows in value.
   */
  public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x7f140099;

  public static final int Base_V7_Theme_AppCompat = 0x7f140095;

  public static final int Base_V7_Theme_AppCompat_Dialog = 0x7f140096;

  public static final int Base_V7_Theme_AppCompat_Light = 0x7f140097;

  public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x7f140098;

  /**
   * Entry 0x9a (154) carries on from 0x99, the V7 overlay declared above, rather than from the
   * field on the line before.
   */
  public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x7f14009a;

  public static final int Base_V7_Widget_AppCompat_EditText = 0x7f14009b;

  public static final int Base_V7_Widget_AppCompat_Toolbar = 0x7f14009c;

  /**
   * Entry 0x9d (157) starts the Base_Widget_AppCompat run, which rises mostly in file order up to
   * 0xd6.
   */
  public static final int Base_Widget_AppCompat_ActionBar = 0x7f14009d;

  public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x7f14009e;

  public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x7f14009f;

  public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x7f1400a0;

  public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x7f1400a1;

  public static final int Base_Widget_AppCompat_ActionButton = 0x7f1400a2;

  public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7f1400a3;

  public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x7f1400a4;

  public static final int Base_Widget_AppCompat_ActionMode = 0x7f1400a5;

  public static final int Base_Widget_AppCompat_ActivityChooserView = 0x7f1400a6;

  public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f1400a7;

  public static final int Base_Widget_AppCompat_Button = 0x7f1400a8;

  /**
   * Entry 0xae (174) is declared before the Button_ variants 0xa9 to 0xad (169 to 173), though it
   * is higher than all of them.
   */
  public static final int Base_Widget_AppCompat_ButtonBar = 0x7f1400ae;

  /**
   * Entry 0xaf (175). Button_ButtonBar_AlertDialog below has the similar name but a different id,
   * 0xab (171). When choosing between the two, check the value rather than the name.
   */
  public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x7f1400af;

  public static final int Base_Widget_AppCompat_Button_Borderless = 0x7f1400a9;

  public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x7f1400aa;

  public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f1400ab;

  public static final int Base_Widget_AppCompat_Button_Colored = 0x7f1400ac;

  /**
   * Entry 0xad (173) is the highest Button_ id in this group. It is one below ButtonBar at 0xae.
   */
  public static final int Base_Widget_AppCompat_Button_Small = 0x7f1400ad;

  /**
   * Entry 0xb0 (176) follows 0xaf from ButtonBar_AlertDialog, so file order and id order agree
   * again from here.
   */
  public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x7f1400b0;

  public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x7f1400b1;

  public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f1400b2;

  public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f1400b3;

  public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x7f1400b4;

  public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f1400b5;

  public static final int Base_Widget_AppCompat_EditText = 0x7f1400b6;

  public static final int Base_Widget_AppCompat_ImageButton = 0x7f1400b7;

  public static final int Base_Widget_AppCompat_Light_ActionBar = 0x7f1400b8;

  public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f1400b9;

  public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f1400ba;

  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f1400bb;

  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f1400bc;

  public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f1400bd;

  public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x7f1400be;

  public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f1400bf;

  public static final int Base_Widget_AppCompat_ListMenuView = 0x7f1400c0;

  public static final int Base_Widget_AppCompat_ListPopupWindow = 0x7f1400c1;

  public static final int Base_Widget_AppCompat_ListView = 0x7f1400c2;

  public static final int Base_Widget_AppCompat_ListView_DropDown = 0x7f1400c3;

  public static final int Base_Widget_AppCompat_ListView_Menu = 0x7f1400c4;

  public static final int Base_Widget_AppCompat_PopupMenu = 0x7f1400c5;

  public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f1400c6;

  public static final int Base_Widget_AppCompat_PopupWindow = 0x7f1400c7;

  public static final int Base_Widget_AppCompat_ProgressBar = 0x7f1400c8;

  public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f1400c9;

  public static final int Base_Widget_AppCompat_RatingBar = 0x7f1400ca;

  public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0x7f1400cb;

  public static final int Base_Widget_AppCompat_RatingBar_Small = 0x7f1400cc;

  public static final int Base_Widget_AppCompat_SearchView = 0x7f1400cd;

  public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x7f1400ce;

  public static final int Base_Widget_AppCompat_SeekBar = 0x7f1400cf;

  public static final int Base_Widget_AppCompat_SeekBar_Discrete = 0x7f1400d0;

  public static final int Base_Widget_AppCompat_Spinner = 0x7f1400d1;

  public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x7f1400d2;

  public static final int Base_Widget_AppCompat_TextView = 0x7f1400d3;

  public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x7f1400d4;

  public static final int Base_Widget_AppCompat_Toolbar = 0x7f1400d5;

  public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f1400d6;

  /**
   * Entry 0xd7 (215) is the only Base_Widget_Design id. It sits between the AppCompat toolbar
   * button at 0xd6 and the MaterialComponents widgets from 0xd8.
   */
  public static final int Base_Widget_Design_TabLayout = 0x7f1400d7;

  public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 0x7f1400d8;

  public static final int Base_Widget_MaterialComponents_CheckedTextView = 0x7f1400d9;

  public static final int Base_Widget_MaterialComponents_Chip = 0x7f1400da;

  public static final int Base_Widget_MaterialComponents_PopupMenu = 0x7f1400db;

  public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 0x7f1400dc;

  public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x7f1400dd;

  public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 0x7f1400de;

  public static final int Base_Widget_MaterialComponents_Slider = 0x7f1400df;

  public static final int Base_Widget_MaterialComponents_TextInputEditText = 0x7f1400e0;

  public static final int Base_Widget_MaterialComponents_TextInputLayout = 0x7f1400e1;

  /**
   * Entry 0xe2 (226) is the last Base_ id in the file. The next value, 0xe3, goes to
   * BottomSheetDialog_NoContentBackground.
   */
  public static final int Base_Widget_MaterialComponents_TextView = 0x7f1400e2;

  public static final int BottomSheetDialog_NoContentBackground = 0x7f1400e3;

  public static final int BottomSheetStyle = 0x7f1400e4;

  public static final int ButtonStyle = 0x7f1400e5;

  public static final int Button_Dialog_Cancel = 0x7f1400e6;

  public static final int Button_Dialog_Ok = 0x7f1400e7;

  public static final int Button_Submit = 0x7f1400e8;

  /**
   * Entry 0xe9 (233), distinct from Base_CardView at entry 16. Similar names carry no link between
   * values.
   */
  public static final int CardView = 0x7f1400e9;

  public static final int CardView_Dark = 0x7f1400ea;

  public static final int CardView_Light = 0x7f1400eb;

  public static final int CastControllerDialogTheme = 0x7f1400ec;

  public static final int CastControllerStyle = 0x7f1400ed;

  public static final int CastExpandedController = 0x7f1400ee;

  public static final int CastIntroOverlay = 0x7f1400ef;

  /**
   * Entry 0xf0 (240). The next value, 0xf1, belongs to CenterDialog, which is assigned in the
   * static block, not on its declaration.
   */
  public static final int CastMiniController = 0x7f1400f0;

  /**
   * Blank final with no initializer, so Java requires exactly one assignment to it before the
   * static block ends; dropping or doubling that assignment is a compile error. Its value is not a
   * constant expression. Readers load it at run time rather than inlining it, and it cannot serve
   * as a switch case label or an annotation value.
   */
  public static final int CenterDialog;

  /**
   * Entry 0xf2 (242) follows 0xf1, the value CenterDialog gets in the static block. The run of ids
   * has no break across the blank final.
   */
  public static final int Chuck_TextAppearance_Label = 0x7f1400f2;

  public static final int Chuck_TextAppearance_ListItem = 0x7f1400f3;

  public static final int Chuck_TextAppearance_TransactionTitle = 0x7f1400f4;

  public static final int Chuck_TextAppearance_Value = 0x7f1400f5;

  public static final int Chuck_Theme = 0x7f1400f6;

  public static final int CollectCheckBoxTheme = 0x7f1400f7;

  public static final int CustomCastTheme = 0x7f1400f8;

  public static final int CustomMediaRouteButtonStyle = 0x7f1400f9;

  /**
   * Entry 0xfa (250). The value 0xfb after it goes to DialogAnimationStyle, a blank final assigned
   * in the static block.
   */
  public static final int CustomMediaRouterTheme = 0x7f1400fa;

  /**
   * Another blank final. Reading it from any class triggers this class's initialization, which
   * assigns 0x7f1400fb (entry 251) before the read completes.
   */
  public static final int DialogAnimationStyle;

  /**
   * Entry 0xfc (252) follows 0xfb from DialogAnimationStyle, so the sequence runs on unbroken.
   */
  public static final int DialogButton = 0x7f1400fc;

  public static final int DialogOutAndInStyle = 0x7f1400fd;

  public static final int Edit_Normal = 0x7f1400fe;

  /**
   * Entry 0xff (255) is the top of the low byte. Adding 1 gives 0x7f140100: the carry moves into
   * the upper byte of the entry index and leaves the type byte 0x14 unchanged.
   */
  public static final int EmptyTheme = 0x7f1400ff;

  /**
   * Entry 0x100 (256), the first entry that needs more than 8 bits. The low 16 bits allow up to
   * 0xFFFF, so the type byte is still untouched.
   */
  public static final int ExoMediaButton = 0x7f140100;

  public static final int ExoMediaButton_FastForward = 0x7f140101;

  public static final int ExoMediaButton_Next = 0x7f140102;

  public static final int ExoMediaButton_Pause = 0x7f140103;

  public static final int ExoMediaButton_Play = 0x7f140104;

  public static final int ExoMediaButton_Previous = 0x7f140105;

  public static final int ExoMediaButton_Rewind = 0x7f140106;

  public static final int ExoMediaButton_VR = 0x7f140107;

  /**
   * Entry 0x108 (264) opens the ExoStyledControls ids. They run to 0x11e, with the ButtonText
   * entry declared out of place.
   */
  public static final int ExoStyledControls = 0x7f140108;

  /**
   * Entry 0x109 (265). The Button_ variants that follow take 0x10a to 0x118, and ButtonText on the
   * next line is numbered after them all.
   */
  public static final int ExoStyledControls_Button = 0x7f140109;

  /**
   * Entry 0x119 (281) is declared here, ahead of 0x10a to 0x118 on the following lines. Its value
   * comes right after the last Button_Center variant.
   */
  public static final int ExoStyledControls_ButtonText = 0x7f140119;

  public static final int ExoStyledControls_Button_Bottom = 0x7f14010a;

  public static final int ExoStyledControls_Button_Bottom_CC = 0x7f14010b;

  public static final int ExoStyledControls_Button_Bottom_FullScreen = 0x7f14010c;

  public static final int ExoStyledControls_Button_Bottom_OverflowHide = 0x7f14010d;

  public static final int ExoStyledControls_Button_Bottom_OverflowShow = 0x7f14010e;

  public static final int ExoStyledControls_Button_Bottom_RepeatToggle = 0x7f14010f;

  public static final int ExoStyledControls_Button_Bottom_Settings = 0x7f140110;

  public static final int ExoStyledControls_Button_Bottom_Shuffle = 0x7f140111;

  public static final int ExoStyledControls_Button_Bottom_VR = 0x7f140112;

  public static final int ExoStyledControls_Button_Center = 0x7f140113;

  public static final int ExoStyledControls_Button_Center_FfwdWithAmount = 0x7f140114;

  public static final int ExoStyledControls_Button_Center_Next = 0x7f140115;

  public static final int ExoStyledControls_Button_Center_PlayPause = 0x7f140116;

  public static final int ExoStyledControls_Button_Center_Previous = 0x7f140117;

  /**
   * Entry 0x118 (280) is the highest Button_ id. It is one below ButtonText at 0x119, which is
   * declared above.
   */
  public static final int ExoStyledControls_Button_Center_RewWithAmount = 0x7f140118;

  /**
   * Entry 0x11a (282) carries on from ButtonText at 0x119, not from the field on the previous line
   * at 0x118.
   */
  public static final int ExoStyledControls_TimeBar = 0x7f14011a;

  public static final int ExoStyledControls_TimeText = 0x7f14011b;

  public static final int ExoStyledControls_TimeText_Duration = 0x7f14011c;

  public static final int ExoStyledControls_TimeText_Position = 0x7f14011d;

  public static final int ExoStyledControls_TimeText_Separator = 0x7f14011e;

  /**
   * Entry 0x11f (287) follows the last TimeText entry, 0x11e.
   */
  public static final int HomeTheme = 0x7f14011f;

  public static final int LiveCollectCheckBoxTheme = 0x7f140120;

  /**
   * Entry 0x121 (289) starts the MaterialAlertDialog ids, which run in file order to 0x12a.
   */
  public static final int MaterialAlertDialog_MaterialComponents = 0x7f140121;

  public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 0x7f140122;

  public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 0x7f140123;

  public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 0x7f140124;

  public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 0x7f140125;

  public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 0x7f140126;

  public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 0x7f140127;

  public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 0x7f140128;

  public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 0x7f140129;

  public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 0x7f14012a;

  /**
   * Entry 0x12b (299) sits just below MessengerButton at 0x12c.
   */
  public static final int Menu_Unselected_Text_Style = 0x7f14012b;

  /**
   * Entry 0x12c (300). Its children MessengerButton_Blue and the rest take 0x12d to 0x132, but
   * they are declared after the MessengerButtonText group.
   */
  public static final int MessengerButton = 0x7f14012c;

  /**
   * Entry 0x133 (307) starts MessengerButtonText at 0x133 to 0x139, declared before
   * MessengerButton_ variants that number lower.
   */
  public static final int MessengerButtonText = 0x7f140133;

  public static final int MessengerButtonText_Blue = 0x7f140134;

  public static final int MessengerButtonText_Blue_Large = 0x7f140135;

  public static final int MessengerButtonText_Blue_Small = 0x7f140136;

  public static final int MessengerButtonText_White = 0x7f140137;

  public static final int MessengerButtonText_White_Large = 0x7f140138;

  /**
   * Entry 0x139 (313) is the last MessengerButtonText id. The next value up, 0x13a, is
   * MobileTheme, several lines further down.
   */
  public static final int MessengerButtonText_White_Small = 0x7f140139;

  /**
   * Entry 0x12d (301) follows MessengerButton at 0x12c in value, though seven Text fields stand
   * between them in the file.
   */
  public static final int MessengerButton_Blue = 0x7f14012d;

  public static final int MessengerButton_Blue_Large = 0x7f14012e;

  public static final int MessengerButton_Blue_Small = 0x7f14012f;

  public static final int MessengerButton_White = 0x7f140130;

  public static final int MessengerButton_White_Large = 0x7f140131;

  /**
   * Entry 0x132 (306) is one below MessengerButtonText at 0x133, declared above.
   */
  public static final int MessengerButton_White_Small = 0x7f140132;

  /**
   * Entry 0x13a (314) resumes the sequence after 0x139, so file order and id order line up again.
   */
  public static final int MobileTheme = 0x7f14013a;

  public static final int MyCustomTabLayout = 0x7f14013b;

  public static final int MyCustomTabTextAppearance = 0x7f14013c;

  /**
   * Entry 0x13d (317) begins the Permission group, which rises one per field to 0x147 (327).
   */
  public static final int Permission = 0x7f14013d;

  public static final int Permission_MatchParent = 0x7f14013e;

  public static final int Permission_Theme = 0x7f14013f;

  public static final int Permission_Theme_Activity = 0x7f140140;

  public static final int Permission_Theme_Activity_Transparent = 0x7f140141;

  public static final int Permission_Theme_Dialog = 0x7f140142;

  public static final int Permission_Theme_Dialog_Wait = 0x7f140143;

  public static final int Permission_Widget = 0x7f140144;

  public static final int Permission_Widget_Progress = 0x7f140145;

  public static final int Permission_Widget_Progress_Wait = 0x7f140146;

  public static final int Permission_WrapContent = 0x7f140147;

  /**
   * Entry 0x148 (328) follows Permission_WrapContent at 0x147 and starts the Platform ids, which
   * run to 0x155.
   */
  public static final int Platform_AppCompat = 0x7f140148;

  public static final int Platform_AppCompat_Light = 0x7f140149;

  public static final int Platform_MaterialComponents = 0x7f14014a;

  public static final int Platform_MaterialComponents_Dialog = 0x7f14014b;

  public static final int Platform_MaterialComponents_Light = 0x7f14014c;

  public static final int Platform_MaterialComponents_Light_Dialog = 0x7f14014d;

  public static final int Platform_ThemeOverlay_AppCompat = 0x7f14014e;

  public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x7f14014f;

  public static final int Platform_ThemeOverlay_AppCompat_Light = 0x7f140150;

  public static final int Platform_V21_AppCompat = 0x7f140151;

  public static final int Platform_V21_AppCompat_Light = 0x7f140152;

  public static final int Platform_V25_AppCompat = 0x7f140153;

  public static final int Platform_V25_AppCompat_Light = 0x7f140154;

  public static final int Platform_Widget_AppCompat_Spinner = 0x7f140155;

  /**
   * Entry 0x156 (342).
   */
  public static final int Price_Text = 0x7f140156;

  public static final int ProgramTabLayout = 0x7f140157;

  public static final int RatingBar_CustomColor = 0x7f140158;

  /**
   * Entry 0x159 (345) starts RtlOverlay, which runs to 0x167 with the MagIcon entry declared out
   * of place.
   */
  public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x7f140159;

  public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7f14015a;

  public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7f14015b;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7f14015c;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7f14015d;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 0x7f14015e;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 0x7f14015f;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7f140160;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 0x7f140161;

  /**
   * Entry 0x167 (359) is declared before Search_DropDown and its variants, which hold 0x162 to
   * 0x166 (354 to 358).
   */
  public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7f140167;

  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7f140162;

  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x7f140163;

  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x7f140164;

  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x7f140165;

  /**
   * Entry 0x166 (358) is the highest Search_DropDown id, one below SearchView_MagIcon at 0x167
   * declared above.
   */
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x7f140166;

  /**
   * Entry 0x168 (360) follows 0x167 from SearchView_MagIcon.
   */
  public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x7f140168;

  public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x7f140169;

  /**
   * Entry 0x16a (362) starts ShapeAppearance_MaterialComponents, which runs to 0x16f.
   */
  public static final int ShapeAppearance_MaterialComponents = 0x7f14016a;

  public static final int ShapeAppearance_MaterialComponents_LargeComponent = 0x7f14016b;

  public static final int ShapeAppearance_MaterialComponents_MediumComponent = 0x7f14016c;

  public static final int ShapeAppearance_MaterialComponents_SmallComponent = 0x7f14016d;

  public static final int ShapeAppearance_MaterialComponents_Test = 0x7f14016e;

  public static final int ShapeAppearance_MaterialComponents_Tooltip = 0x7f14016f;

  /**
   * Entry 0x170 (368) follows 0x16f, so the overlay group numbers after the ShapeAppearance_
   * group, as it is declared.
   */
  public static final int ShapeAppearanceOverlay = 0x7f140170;

  public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 0x7f140171;

  public static final int ShapeAppearanceOverlay_BottomRightCut = 0x7f140172;

  public static final int ShapeAppearanceOverlay_Cut = 0x7f140173;

  public static final int ShapeAppearanceOverlay_DifferentCornerSize = 0x7f140174;

  public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 0x7f140175;

  public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 0x7f140176;

  public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 0x7f140177;

  public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 0x7f140178;

  public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x7f140179;

  public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 0x7f14017a;

  public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 0x7f14017b;

  public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 0x7f14017c;

  public static final int ShapeAppearanceOverlay_TopLeftCut = 0x7f14017d;

  /**
   * Entry 0x17e (382).
   */
  public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 0x7f14017e;

  /**
   * Entry 0x180 (384).
   */
  public static final int SplashTheme = 0x7f140180;

  public static final int TabLayoutStyle = 0x7f140181;

  /**
   * Entry 0x182 (386).
   */
  public static final int Tab_Layout_Text = 0x7f140182;

  /**
   * Entry 0x18a (394) is declared before the Test_ entries 0x185 to 0x189 further down, though it
   * numbers above them.
   */
  public static final int TestStyleWithLineHeight = 0x7f14018a;

  public static final int TestStyleWithLineHeightAppearance = 0x7f14018b;

  public static final int TestStyleWithThemeLineHeightAttribute = 0x7f14018c;

  public static final int TestStyleWithoutLineHeight = 0x7f14018d;

  public static final int TestThemeWithLineHeight = 0x7f14018e;

  /**
   * Entry 0x18f (399) is the highest test style id. TextAppearance_AppCompat at 0x190 follows it
   * in value.
   */
  public static final int TestThemeWithLineHeightDisabled = 0x7f14018f;

  /**
   * Entry 0x185 (389) is the lowest of the test ids, despite appearing after the TestStyle and
   * TestTheme fields.
   */
  public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x7f140185;

  public static final int Test_Theme_MaterialComponents_MaterialCalendar = 0x7f140186;

  public static final int Test_Widget_MaterialComponents_MaterialCalendar = 0x7f140187;

  public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 0x7f140188;

  /**
   * Entry 0x189 (393) is one below TestStyleWithLineHeight at 0x18a, which is declared above.
   */
  public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x7f140189;

  /**
   * Entry 0x190 (400), in decimal 2,132,017,152 + 400 = 2,132,017,552. It differs from
   * Base_TextAppearance_AppCompat at entry 22.
   */
  public static final int TextAppearance_AppCompat = 0x7f140190;

  public static final int TextAppearance_AppCompat_Body1 = 0x7f140191;

  public static final int TextAppearance_AppCompat_Body2 = 0x7f140192;

  public static final int TextAppearance_AppCompat_Button = 0x7f140193;

  public static final int TextAppearance_AppCompat_Caption = 0x7f140194;

  public static final int TextAppearance_AppCompat_Display1 = 0x7f140195;

  public static final int TextAppearance_AppCompat_Display2 = 0x7f140196;

  public static final int TextAppearance_AppCompat_Display3 = 0x7f140197;

  public static final int TextAppearance_AppCompat_Display4 = 0x7f140198;

  public static final int TextAppearance_AppCompat_Headline = 0x7f140199;

  public static final int TextAppearance_AppCompat_Inverse = 0x7f14019a;

  public static final int TextAppearance_AppCompat_Large = 0x7f14019b;

  public static final int TextAppearance_AppCompat_Large_Inverse = 0x7f14019c;

  public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f14019d;

  public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f14019e;

  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f14019f;

  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f1401a0;

  public static final int TextAppearance_AppCompat_Medium = 0x7f1401a1;

  public static final int TextAppearance_AppCompat_Medium_Inverse = 0x7f1401a2;

  public static final int TextAppearance_AppCompat_Menu = 0x7f1401a3;

  public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f1401a4;

  public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7f1401a5;

  public static final int TextAppearance_AppCompat_Small = 0x7f1401a6;

  public static final int TextAppearance_AppCompat_Small_Inverse = 0x7f1401a7;

  public static final int TextAppearance_AppCompat_Subhead = 0x7f1401a8;

  public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x7f1401a9;

  public static final int TextAppearance_AppCompat_Title = 0x7f1401aa;

  public static final int TextAppearance_AppCompat_Title_Inverse = 0x7f1401ab;

  public static final int TextAppearance_AppCompat_Tooltip = 0x7f1401ac;

  public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f1401ad;

  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f1401ae;

  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f1401af;

  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f1401b0;

  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f1401b1;

  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f1401b2;

  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f1401b3;

  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f1401b4;

  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f1401b5;

  public static final int TextAppearance_AppCompat_Widget_Button = 0x7f1401b6;

  public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f1401b7;

  public static final int TextAppearance_AppCompat_Widget_Button_Colored = 0x7f1401b8;

  public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f1401b9;

  public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f1401ba;

  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f1401bb;

  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f1401bc;

  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f1401bd;

  public static final int TextAppearance_AppCompat_Widget_Switch = 0x7f1401be;

  public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f1401bf;

  /**
   * Entry 0x1c0 (448) starts the TextAppearance_Cast ids, which run to 0x1c5.
   */
  public static final int TextAppearance_CastExpandedController_AdInProgressLabel = 0x7f1401c0;

  public static final int TextAppearance_CastExpandedController_AdLabel = 0x7f1401c1;

  public static final int TextAppearance_CastIntroOverlay_Button = 0x7f1401c2;

  public static final int TextAppearance_CastIntroOverlay_Title = 0x7f1401c3;

  public static final int TextAppearance_CastMiniController_Subtitle = 0x7f1401c4;

  public static final int TextAppearance_CastMiniController_Title = 0x7f1401c5;

  /**
   * Entry 0x1c6 (454) begins TextAppearance_Compat_Notification, which rises one per field to
   * 0x1cf.
   */
  public static final int TextAppearance_Compat_Notification = 0x7f1401c6;

  public static final int TextAppearance_Compat_Notification_Info = 0x7f1401c7;

  public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f1401c8;

  public static final int TextAppearance_Compat_Notification_Line2 = 0x7f1401c9;

  public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f1401ca;

  public static final int TextAppearance_Compat_Notification_Media = 0x7f1401cb;

  public static final int TextAppearance_Compat_Notification_Time = 0x7f1401cc;

  public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f1401cd;

  public static final int TextAppearance_Compat_Notification_Title = 0x7f1401ce;

  public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f1401cf;

  /**
   * Entry 0x1d0 (464) begins TextAppearance_Design, which runs to 0x1da.
   */
  public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 0x7f1401d0;

  public static final int TextAppearance_Design_Counter = 0x7f1401d1;

  public static final int TextAppearance_Design_Counter_Overflow = 0x7f1401d2;

  public static final int TextAppearance_Design_Error = 0x7f1401d3;

  public static final int TextAppearance_Design_HelperText = 0x7f1401d4;

  public static final int TextAppearance_Design_Hint = 0x7f1401d5;

  public static final int TextAppearance_Design_Placeholder = 0x7f1401d6;

  public static final int TextAppearance_Design_Prefix = 0x7f1401d7;

  public static final int TextAppearance_Design_Snackbar_Message = 0x7f1401d8;

  public static final int TextAppearance_Design_Suffix = 0x7f1401d9;

  public static final int TextAppearance_Design_Tab = 0x7f1401da;

  /**
   * Entry 0x1db (475), separate from Base_TextAppearance_MaterialComponents_Badge at 0x43 (67).
   */
  public static final int TextAppearance_MaterialComponents_Badge = 0x7f1401db;

  public static final int TextAppearance_MaterialComponents_Body1 = 0x7f1401dc;

  public static final int TextAppearance_MaterialComponents_Body2 = 0x7f1401dd;

  public static final int TextAppearance_MaterialComponents_Button = 0x7f1401de;

  public static final int TextAppearance_MaterialComponents_Caption = 0x7f1401df;

  public static final int TextAppearance_MaterialComponents_Chip = 0x7f1401e0;

  public static final int TextAppearance_MaterialComponents_Headline1 = 0x7f1401e1;

  public static final int TextAppearance_MaterialComponents_Headline2 = 0x7f1401e2;

  public static final int TextAppearance_MaterialComponents_Headline3 = 0x7f1401e3;

  public static final int TextAppearance_MaterialComponents_Headline4 = 0x7f1401e4;

  public static final int TextAppearance_MaterialComponents_Headline5 = 0x7f1401e5;

  public static final int TextAppearance_MaterialComponents_Headline6 = 0x7f1401e6;

  public static final int TextAppearance_MaterialComponents_Overline = 0x7f1401e7;

  public static final int TextAppearance_MaterialComponents_Subtitle1 = 0x7f1401e8;

  public static final int TextAppearance_MaterialComponents_Subtitle2 = 0x7f1401e9;

  public static final int TextAppearance_MaterialComponents_Tooltip = 0x7f1401ea;

  /**
   * Entry 0x1eb (491) starts TextAppearance_MediaRouter, which runs to 0x1f3.
   */
  public static final int TextAppearance_MediaRouter_Dynamic_Body = 0x7f1401eb;

  public static final int TextAppearance_MediaRouter_Dynamic_Body_Light = 0x7f1401ec;

  public static final int TextAppearance_MediaRouter_Dynamic_Header = 0x7f1401ed;

  public static final int TextAppearance_MediaRouter_Dynamic_Header_Light = 0x7f1401ee;

  public static final int TextAppearance_MediaRouter_Dynamic_Metadata_PrimaryText = 0x7f1401ef;

  public static final int TextAppearance_MediaRouter_Dynamic_Metadata_SecondaryText = 0x7f1401f0;

  public static final int TextAppearance_MediaRouter_PrimaryText = 0x7f1401f1;

  public static final int TextAppearance_MediaRouter_SecondaryText = 0x7f1401f2;

  public static final int TextAppearance_MediaRouter_Title = 0x7f1401f3;

  /**
   * Entry 0x1f4 (500).
   */
  public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f1401f4;

  public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f1401f5;

  public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f1401f6;

  /**
   * Entry 0x1f7 (503) starts the Text_ group, whose ids rise one per field to 0x216 (534).
   */
  public static final int Text_Add_Address_Style = 0x7f1401f7;

  public static final int Text_All = 0x7f1401f8;

  public static final int Text_Audio_Title = 0x7f1401f9;

  public static final int Text_Banner_Title = 0x7f1401fa;

  public static final int Text_Category_Title = 0x7f1401fb;

  public static final int Text_Content = 0x7f1401fc;

  public static final int Text_Content_Normal = 0x7f1401fd;

  public static final int Text_Delete = 0x7f1401fe;

  public static final int Text_Describe = 0x7f1401ff;

  /**
   * Entry 0x200 (512). The previous field is 0x1ff (511), so the low byte wraps from 0xff to 0x00
   * while the entry index simply rises by one.
   */
  public static final int Text_Describe_Smaller = 0x7f140200;

  public static final int Text_Describe_Smallest = 0x7f140201;

  public static final int Text_Dialog_Title = 0x7f140202;

  public static final int Text_Edit_Profile_Delete_Description = 0x7f140203;

  public static final int Text_Menu_Tab_Selected_Theme = 0x7f140204;

  public static final int Text_Normal = 0x7f140205;

  public static final int Text_OK_Button_Style = 0x7f140206;

  public static final int Text_Order_ReceivedDesc_Style = 0x7f140207;

  public static final int Text_Pager_Title = 0x7f140208;

  public static final int Text_Person_Center_User_Name = 0x7f140209;

  public static final int Text_Post_Description_Small = 0x7f14020a;

  public static final int Text_Post_Time = 0x7f14020b;

  public static final int Text_Tab_Date_Title_Normal = 0x7f14020c;

  public static final int Text_Tab_Date_Title_Selected = 0x7f14020d;

  public static final int Text_Tab_Describe_Normal = 0x7f14020e;

  public static final int Text_Tab_Describe_Selected = 0x7f14020f;

  public static final int Text_Tab_Normal = 0x7f140210;

  public static final int Text_Tab_Selected_MainText = 0x7f140211;

  public static final int Text_Tab_Selected_Theme = 0x7f140212;

  public static final int Text_Tab_Week_Title_Normal = 0x7f140213;

  public static final int Text_Tab_Week_Title_Selected = 0x7f140214;

  public static final int Text_Tag = 0x7f140215;

  /**
   * Entry 0x216 (534) is the last Text_ id. The next value up, 0x217, is Theme_AppCompat, declared
   * far below after the ThemeOverlay group.
   */
  public static final int Text_Toolbar_Title = 0x7f140216;

  /**
   * Entry 0x269 (617) is one above the highest Theme_ id, 0x268, which is declared much further
   * down.
   */
  public static final int ThemeColor_Epg_TabLayoutTheme = 0x7f140269;

  public static final int ThemeColor_Underscore_TabLayoutTheme = 0x7f14026a;

  /**
   * Entry 0x29c (668) is declared before the ThemeOverlay_ run 0x26b to 0x29b, though it numbers
   * above all of them.
   */
  public static final int ThemeOverlayColorAccentRed = 0x7f14029c;

  /**
   * Entry 0x26b (619) follows ThemeColor_Underscore_TabLayoutTheme at 0x26a.
   * ThemeOverlayColorAccentRed on the line above is not its neighbour in value.
   */
  public static final int ThemeOverlay_AppCompat = 0x7f14026b;

  public static final int ThemeOverlay_AppCompat_ActionBar = 0x7f14026c;

  public static final int ThemeOverlay_AppCompat_Dark = 0x7f14026d;

  public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f14026e;

  public static final int ThemeOverlay_AppCompat_DayNight = 0x7f14026f;

  public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 0x7f140270;

  public static final int ThemeOverlay_AppCompat_Dialog = 0x7f140271;

  public static final int ThemeOverlay_AppCompat_Dialog_Alert = 0x7f140272;

  public static final int ThemeOverlay_AppCompat_Light = 0x7f140273;

  public static final int ThemeOverlay_Design_TextInputEditText = 0x7f140274;

  public static final int ThemeOverlay_MaterialComponents = 0x7f140275;

  public static final int ThemeOverlay_MaterialComponents_ActionBar = 0x7f140276;

  public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 0x7f140277;

  public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 0x7f140278;

  public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 0x7f140279;

  public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 0x7f14027a;

  public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x7f14027b;

  public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x7f14027c;

  public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x7f14027d;

  public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 0x7f14027e;

  public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 0x7f14027f;

  public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x7f140280;

  public static final int ThemeOverlay_MaterialComponents_Dark = 0x7f140281;

  public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 0x7f140282;

  public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 0x7f140283;

  public static final int ThemeOverlay_MaterialComponents_Dialog = 0x7f140284;

  public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f140285;

  public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x7f140286;

  public static final int ThemeOverlay_MaterialComponents_Light = 0x7f140287;

  public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 0x7f140288;

  public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x7f140289;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f14028a;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 0x7f14028b;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 0x7f14028c;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 0x7f14028d;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 0x7f14028e;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 0x7f14028f;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 0x7f140290;

  public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 0x7f140291;

  public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 0x7f140292;

  public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 0x7f140293;

  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 0x7f140294;

  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f140295;

  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f140296;

  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f140297;

  public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 0x7f140298;

  public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 0x7f140299;

  public static final int ThemeOverlay_MediaRouter_Dark = 0x7f14029a;

  /**
   * Entry 0x29b (667) is the last ThemeOverlay_ id, one below ThemeOverlayColorAccentRed at 0x29c,
   * declared above.
   */
  public static final int ThemeOverlay_MediaRouter_Light = 0x7f14029b;

  /**
   * Entry 0x217 (535) follows Text_Toolbar_Title at 0x216. The whole Theme_ group, 0x217 to 0x268,
   * numbers below the ThemeOverlay group declared before it.
   */
  public static final int Theme_AppCompat = 0x7f140217;

  public static final int Theme_AppCompat_CompactMenu = 0x7f140218;

  public static final int Theme_AppCompat_DayNight = 0x7f140219;

  public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x7f14021a;

  public static final int Theme_AppCompat_DayNight_Dialog = 0x7f14021b;

  /**
   * Entry 0x21e (542) comes after the Dialog_Alert and Dialog_MinWidth variants on the next two
   * fields, 0x21c and 0x21d.
   */
  public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x7f14021e;

  public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x7f14021c;

  public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x7f14021d;

  public static final int Theme_AppCompat_DayNight_NoActionBar = 0x7f14021f;

  public static final int Theme_AppCompat_Dialog = 0x7f140220;

  /**
   * Entry 0x223 (547) again follows the Dialog_ variants declared after it, 0x221 and 0x222.
   */
  public static final int Theme_AppCompat_DialogWhenLarge = 0x7f140223;

  public static final int Theme_AppCompat_Dialog_Alert = 0x7f140221;

  public static final int Theme_AppCompat_Dialog_MinWidth = 0x7f140222;

  public static final int Theme_AppCompat_Empty = 0x7f140224;

  public static final int Theme_AppCompat_Light = 0x7f140225;

  public static final int Theme_AppCompat_Light_DarkActionBar = 0x7f140226;

  public static final int Theme_AppCompat_Light_Dialog = 0x7f140227;

  public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x7f14022a;

  public static final int Theme_AppCompat_Light_Dialog_Alert = 0x7f140228;

  public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x7f140229;

  public static final int Theme_AppCompat_Light_NoActionBar = 0x7f14022b;

  public static final int Theme_AppCompat_NoActionBar = 0x7f14022c;

  public static final int Theme_Design = 0x7f14022d;

  public static final int Theme_Design_BottomSheetDialog = 0x7f14022e;

  public static final int Theme_Design_Light = 0x7f14022f;

  public static final int Theme_Design_Light_BottomSheetDialog = 0x7f140230;

  public static final int Theme_Design_Light_NoActionBar = 0x7f140231;

  public static final int Theme_Design_NoActionBar = 0x7f140232;

  /**
   * Entry 0x233 (563) lies between Theme_Design_NoActionBar at 0x232 and Theme_MaterialComponents
   * at 0x234.
   */
  public static final int Theme_IAPTheme = 0x7f140233;

  public static final int Theme_MaterialComponents = 0x7f140234;

  public static final int Theme_MaterialComponents_BottomSheetDialog = 0x7f140235;

  public static final int Theme_MaterialComponents_Bridge = 0x7f140236;

  public static final int Theme_MaterialComponents_CompactMenu = 0x7f140237;

  public static final int Theme_MaterialComponents_DayNight = 0x7f140238;

  public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 0x7f140239;

  public static final int Theme_MaterialComponents_DayNight_Bridge = 0x7f14023a;

  public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 0x7f14023b;

  public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 0x7f14023c;

  public static final int Theme_MaterialComponents_DayNight_Dialog = 0x7f14023d;

  /**
   * Entry 0x245 (581) follows the DayNight Dialog_ variants, which hold 0x23e to 0x244 and are
   * declared below it.
   */
  public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 0x7f140245;

  public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 0x7f14023e;

  public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 0x7f14023f;

  public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 0x7f140240;

  public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 0x7f140241;

  public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 0x7f140242;

  public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 0x7f140243;

  public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 0x7f140244;

  public static final int Theme_MaterialComponents_DayNight_NoActionBar = 0x7f140246;

  public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 0x7f140247;

  public static final int Theme_MaterialComponents_Dialog = 0x7f140248;

  /**
   * Entry 0x250 (592) follows the Dialog_ variants below it, which end at Dialog_MinWidth_Bridge
   * 0x24f.
   */
  public static final int Theme_MaterialComponents_DialogWhenLarge = 0x7f140250;

  public static final int Theme_MaterialComponents_Dialog_Alert = 0x7f140249;

  public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 0x7f14024a;

  public static final int Theme_MaterialComponents_Dialog_Bridge = 0x7f14024b;

  public static final int Theme_MaterialComponents_Dialog_FixedSize = 0x7f14024c;

  public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 0x7f14024d;

  public static final int Theme_MaterialComponents_Dialog_MinWidth = 0x7f14024e;

  public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 0x7f14024f;

  public static final int Theme_MaterialComponents_Light = 0x7f140251;

  /**
   * Entry 0x252 (594) sits between Light at 0x251 and Light_BottomSheetDialog at 0x253.
   */
  public static final int Theme_MaterialComponents_Light_BarSize = 0x7f140252;

  public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 0x7f140253;

  public static final int Theme_MaterialComponents_Light_Bridge = 0x7f140254;

  public static final int Theme_MaterialComponents_Light_DarkActionBar = 0x7f140255;

  public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f140256;

  public static final int Theme_MaterialComponents_Light_Dialog = 0x7f140257;

  /**
   * Entry 0x25f (607) follows Light_Dialog_MinWidth_Bridge at 0x25e, declared a few lines below.
   */
  public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f14025f;

  public static final int Theme_MaterialComponents_Light_Dialog_Alert = 0x7f140258;

  public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 0x7f140259;

  public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f14025a;

  public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 0x7f14025b;

  public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 0x7f14025c;

  public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f14025d;

  public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 0x7f14025e;

  public static final int Theme_MaterialComponents_Light_LargeTouch = 0x7f140260;

  public static final int Theme_MaterialComponents_Light_NoActionBar = 0x7f140261;

  public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 0x7f140262;

  public static final int Theme_MaterialComponents_NoActionBar = 0x7f140263;

  public static final int Theme_MaterialComponents_NoActionBar_Bridge = 0x7f140264;

  /**
   * Entry 0x265 (613) starts the three Theme_MediaRouter ids, 0x265 to 0x268. Only the last two
   * are declared out of order.
   */
  public static final int Theme_MediaRouter = 0x7f140265;

  public static final int Theme_MediaRouter_Light = 0x7f140266;

  /**
   * Entry 0x268 (616) is declared before Light_DarkControlPanel at 0x267, the reverse of their id
   * order. It is the highest Theme_ id.
   */
  public static final int Theme_MediaRouter_LightControlPanel = 0x7f140268;

  /**
   * Entry 0x267 (615) follows Theme_MediaRouter_Light at 0x266 in value.
   */
  public static final int Theme_MediaRouter_Light_DarkControlPanel = 0x7f140267;

  /**
   * Entry 0x29e (670).
   */
  public static final int TransparentTheme = 0x7f14029e;

  /**
   * Entry 0x29f (671).
   */
  public static final int WhiteEditText = 0x7f14029f;

  /**
   * Entry 0x2a0 (672) starts the Widget_AppCompat run, which rises to 0x2e8 except for the
   * ButtonBar pair.
   */
  public static final int Widget_AppCompat_ActionBar = 0x7f1402a0;

  public static final int Widget_AppCompat_ActionBar_Solid = 0x7f1402a1;

  public static final int Widget_AppCompat_ActionBar_TabBar = 0x7f1402a2;

  public static final int Widget_AppCompat_ActionBar_TabText = 0x7f1402a3;

  public static final int Widget_AppCompat_ActionBar_TabView = 0x7f1402a4;

  public static final int Widget_AppCompat_ActionButton = 0x7f1402a5;

  public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7f1402a6;

  public static final int Widget_AppCompat_ActionButton_Overflow = 0x7f1402a7;

  public static final int Widget_AppCompat_ActionMode = 0x7f1402a8;

  public static final int Widget_AppCompat_ActivityChooserView = 0x7f1402a9;

  public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f1402aa;

  public static final int Widget_AppCompat_Button = 0x7f1402ab;

  /**
   * Entry 0x2b1 (689) is declared before the Button_ variants 0x2ac to 0x2b0 (684 to 688), the
   * same layout as Base_Widget_AppCompat_ButtonBar above.
   */
  public static final int Widget_AppCompat_ButtonBar = 0x7f1402b1;

  public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x7f1402b2;

  public static final int Widget_AppCompat_Button_Borderless = 0x7f1402ac;

  public static final int Widget_AppCompat_Button_Borderless_Colored = 0x7f1402ad;

  public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f1402ae;

  public static final int Widget_AppCompat_Button_Colored = 0x7f1402af;

  public static final int Widget_AppCompat_Button_Small = 0x7f1402b0;

  public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x7f1402b3;

  public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x7f1402b4;

  public static final int Widget_AppCompat_CompoundButton_Switch = 0x7f1402b5;

  public static final int Widget_AppCompat_DrawerArrowToggle = 0x7f1402b6;

  public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7f1402b7;

  public static final int Widget_AppCompat_EditText = 0x7f1402b8;

  public static final int Widget_AppCompat_ImageButton = 0x7f1402b9;

  public static final int Widget_AppCompat_Light_ActionBar = 0x7f1402ba;

  public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7f1402bb;

  /**
   * Entry 0x2bc (700).
   */
  public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f1402bc;

  public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f1402bd;

  public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f1402be;

  public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7f1402bf;

  public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f1402c0;

  public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7f1402c1;

  public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f1402c2;

  public static final int Widget_AppCompat_Light_ActionButton = 0x7f1402c3;

  public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f1402c4;

  public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f1402c5;

  public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f1402c6;

  public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7f1402c7;

  public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f1402c8;

  public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f1402c9;

  public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7f1402ca;

  public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7f1402cb;

  public static final int Widget_AppCompat_Light_PopupMenu = 0x7f1402cc;

  public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f1402cd;

  public static final int Widget_AppCompat_Light_SearchView = 0x7f1402ce;

  public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f1402cf;

  public static final int Widget_AppCompat_ListMenuView = 0x7f1402d0;

  public static final int Widget_AppCompat_ListPopupWindow = 0x7f1402d1;

  public static final int Widget_AppCompat_ListView = 0x7f1402d2;

  public static final int Widget_AppCompat_ListView_DropDown = 0x7f1402d3;

  public static final int Widget_AppCompat_ListView_Menu = 0x7f1402d4;

  public static final int Widget_AppCompat_PopupMenu = 0x7f1402d5;

  public static final int Widget_AppCompat_PopupMenu_Overflow = 0x7f1402d6;

  public static final int Widget_AppCompat_PopupWindow = 0x7f1402d7;

  public static final int Widget_AppCompat_ProgressBar = 0x7f1402d8;

  public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7f1402d9;

  public static final int Widget_AppCompat_RatingBar = 0x7f1402da;

  public static final int Widget_AppCompat_RatingBar_Indicator = 0x7f1402db;

  public static final int Widget_AppCompat_RatingBar_Small = 0x7f1402dc;

  public static final int Widget_AppCompat_SearchView = 0x7f1402dd;

  public static final int Widget_AppCompat_SearchView_ActionBar = 0x7f1402de;

  public static final int Widget_AppCompat_SeekBar = 0x7f1402df;

  public static final int Widget_AppCompat_SeekBar_Discrete = 0x7f1402e0;

  public static final int Widget_AppCompat_Spinner = 0x7f1402e1;

  public static final int Widget_AppCompat_Spinner_DropDown = 0x7f1402e2;

  public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f1402e3;

  public static final int Widget_AppCompat_Spinner_Underlined = 0x7f1402e4;

  public static final int Widget_AppCompat_TextView = 0x7f1402e5;

  public static final int Widget_AppCompat_TextView_SpinnerItem = 0x7f1402e6;

  public static final int Widget_AppCompat_Toolbar = 0x7f1402e7;

  public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x7f1402e8;

  /**
   * Entry 0x2e9 (745) follows Widget_AppCompat_Toolbar_Button_Navigation at 0x2e8.
   */
  public static final int Widget_Compat_NotificationActionContainer = 0x7f1402e9;

  public static final int Widget_Compat_NotificationActionText = 0x7f1402ea;

  /**
   * Entry 0x2eb (747) starts Widget_Design, which runs to 0x2f5.
   */
  public static final int Widget_Design_AppBarLayout = 0x7f1402eb;

  public static final int Widget_Design_BottomNavigationView = 0x7f1402ec;

  public static final int Widget_Design_BottomSheet_Modal = 0x7f1402ed;

  public static final int Widget_Design_CollapsingToolbar = 0x7f1402ee;

  public static final int Widget_Design_FloatingActionButton = 0x7f1402ef;

  public static final int Widget_Design_NavigationView = 0x7f1402f0;

  public static final int Widget_Design_ScrimInsetsFrameLayout = 0x7f1402f1;

  public static final int Widget_Design_Snackbar = 0x7f1402f2;

  public static final int Widget_Design_TabLayout = 0x7f1402f3;

  public static final int Widget_Design_TextInputEditText = 0x7f1402f4;

  /**
   * Entry 0x2f5 (757). The next value, 0x2f6, belongs to Widget_GifView, a blank final set in the
   * static block.
   */
  public static final int Widget_Design_TextInputLayout = 0x7f1402f5;

  /**
   * Blank final assigned 0x7f1402f6 (entry 758) in the static block. Code that compares against it
   * must read the field at run time; the value cannot be folded into a constant expression
   * elsewhere.
   */
  public static final int Widget_GifView;

  /**
   * Entry 0x2f7 (759) follows Widget_GifView's 0x2f6, so the sequence has no break across the
   * blank final.
   */
  public static final int Widget_MaterialComponents_ActionBar_Primary = 0x7f1402f7;

  public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 0x7f1402f8;

  public static final int Widget_MaterialComponents_ActionBar_Solid = 0x7f1402f9;

  public static final int Widget_MaterialComponents_ActionBar_Surface = 0x7f1402fa;

  public static final int Widget_MaterialComponents_AppBarLayout_Primary = 0x7f1402fb;

  public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 0x7f1402fc;

  public static final int Widget_MaterialComponents_AppBarLayout_Surface = 0x7f1402fd;

  public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 0x7f1402fe;

  public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x7f1402ff;

  public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x7f140300;

  public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x7f140301;

  /**
   * Entry 0x302 (770).
   */
  public static final int Widget_MaterialComponents_Badge = 0x7f140302;

  public static final int Widget_MaterialComponents_BottomAppBar = 0x7f140303;

  public static final int Widget_MaterialComponents_BottomAppBar_Colored = 0x7f140304;

  public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 0x7f140305;

  public static final int Widget_MaterialComponents_BottomNavigationView = 0x7f140306;

  public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 0x7f140307;

  public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 0x7f140308;

  public static final int Widget_MaterialComponents_BottomSheet = 0x7f140309;

  public static final int Widget_MaterialComponents_BottomSheet_Modal = 0x7f14030a;

  /**
   * Entry 0x30b (779) starts the Widget_MaterialComponents_Button ids, which run to 0x316.
   */
  public static final int Widget_MaterialComponents_Button = 0x7f14030b;

  public static final int Widget_MaterialComponents_Button_Icon = 0x7f14030c;

  public static final int Widget_MaterialComponents_Button_OutlinedButton = 0x7f14030d;

  public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 0x7f14030e;

  public static final int Widget_MaterialComponents_Button_TextButton = 0x7f14030f;

  public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 0x7f140310;

  public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 0x7f140311;

  public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 0x7f140312;

  public static final int Widget_MaterialComponents_Button_TextButton_Icon = 0x7f140313;

  public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 0x7f140314;

  public static final int Widget_MaterialComponents_Button_UnelevatedButton = 0x7f140315;

  public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 0x7f140316;

  public static final int Widget_MaterialComponents_CardView = 0x7f140317;

  public static final int Widget_MaterialComponents_CheckedTextView = 0x7f140318;

  /**
   * Entry 0x31d (797) is declared before the Chip_ variants 0x319 to 0x31c (793 to 796), which it
   * follows in value.
   */
  public static final int Widget_MaterialComponents_ChipGroup = 0x7f14031d;

  public static final int Widget_MaterialComponents_Chip_Action = 0x7f140319;

  public static final int Widget_MaterialComponents_Chip_Choice = 0x7f14031a;

  public static final int Widget_MaterialComponents_Chip_Entry = 0x7f14031b;

  /**
   * Entry 0x31c (796) is one below ChipGroup at 0x31d, which is declared above.
   */
  public static final int Widget_MaterialComponents_Chip_Filter = 0x7f14031c;

  public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 0x7f14031e;

  public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 0x7f14031f;

  public static final int Widget_MaterialComponents_CompoundButton_Switch = 0x7f140320;

  public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 0x7f140321;

  public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 0x7f140322;

  public static final int Widget_MaterialComponents_FloatingActionButton = 0x7f140323;

  public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 0x7f140324;

  public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 0x7f140325;

  /**
   * Entry 0x326 (806).
   */
  public static final int Widget_MaterialComponents_MaterialCalendar = 0x7f140326;

  public static final int Widget_MaterialComponents_MaterialCalendar_Day = 0x7f140327;

  /**
   * Entry 0x32b (811) is declared before Day_Invalid, Day_Selected and Day_Today, which hold 0x328
   * to 0x32a.
   */
  public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 0x7f14032b;

  public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 0x7f140328;

  public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x7f140329;

  /**
   * Entry 0x32a (810) is one below DayTextView at 0x32b, which is declared above.
   */
  public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 0x7f14032a;

  /**
   * Entry 0x32c (812) carries on from DayTextView's 0x32b.
   */
  public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 0x7f14032c;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 0x7f14032d;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 0x7f14032e;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 0x7f14032f;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 0x7f140330;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 0x7f140331;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 0x7f140332;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 0x7f140333;

  public static final int Widget_MaterialComponents_MaterialCalendar_Item = 0x7f140334;

  public static final int Widget_MaterialComponents_MaterialCalendar_Year = 0x7f140335;

  public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 0x7f140336;

  public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 0x7f140337;

  public static final int Widget_MaterialComponents_NavigationView = 0x7f140338;

  public static final int Widget_MaterialComponents_PopupMenu = 0x7f140339;

  public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 0x7f14033a;

  public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x7f14033b;

  public static final int Widget_MaterialComponents_PopupMenu_Overflow = 0x7f14033c;

  /**
   * Entry 0x33d (829).
   */
  public static final int Widget_MaterialComponents_ShapeableImageView = 0x7f14033d;

  public static final int Widget_MaterialComponents_Slider = 0x7f14033e;

  public static final int Widget_MaterialComponents_Snackbar = 0x7f14033f;

  public static final int Widget_MaterialComponents_Snackbar_FullWidth = 0x7f140340;

  public static final int Widget_MaterialComponents_Snackbar_TextView = 0x7f140341;

  public static final int Widget_MaterialComponents_TabLayout = 0x7f140342;

  public static final int Widget_MaterialComponents_TabLayout_Colored = 0x7f140343;

  public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 0x7f140344;

  public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 0x7f140345;

  public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f140346;

  public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f140347;

  public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f140348;

  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 0x7f140349;

  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 0x7f14034a;

  /**
   * Entry 0x34b (843).
   */
  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 0x7f14034b;

  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 0x7f14034c;

  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 0x7f14034d;

  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 0x7f14034e;

  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 0x7f14034f;

  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 0x7f140350;

  public static final int Widget_MaterialComponents_TextView = 0x7f140351;

  public static final int Widget_MaterialComponents_Toolbar = 0x7f140352;

  public static final int Widget_MaterialComponents_Toolbar_Primary = 0x7f140353;

  public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 0x7f140354;

  public static final int Widget_MaterialComponents_Toolbar_Surface = 0x7f140355;

  /**
   * Entry 0x356 (854).
   */
  public static final int Widget_MaterialComponents_Tooltip = 0x7f140356;

  public static final int Widget_MediaRouter_Light_MediaRouteButton = 0x7f140357;

  public static final int Widget_MediaRouter_MediaRouteButton = 0x7f140358;

  /**
   * Entry 0x359 (857).
   */
  public static final int Widget_Support_CoordinatorLayout = 0x7f140359;

  /**
   * Entry 0x35a (858) is the first field with a lowercase name. From here to the end, ids keep
   * rising in file order.
   */
  public static final int cartdialog = 0x7f14035a;

  public static final int com_facebook_activity_theme = 0x7f14035b;

  public static final int com_facebook_auth_dialog = 0x7f14035c;

  public static final int com_facebook_auth_dialog_instructions_textview = 0x7f14035d;

  public static final int com_facebook_button = 0x7f14035e;

  public static final int com_facebook_button_like = 0x7f14035f;

  public static final int com_facebook_button_send = 0x7f140360;

  public static final int com_facebook_button_share = 0x7f140361;

  /**
   * Entry 0x362 (866). The next value, 0x363, is commonDialog's, assigned in the static block.
   */
  public static final int com_facebook_loginview_default_style = 0x7f140362;

  /**
   * Blank final set to 0x7f140363 (entry 867) in the static block. It fits between the constants
   * 0x362 and 0x364 on either side.
   */
  public static final int commonDialog;

  /**
   * Entry 0x364 (868). The blank finals downloadDialog and inputDialog take the next two values,
   * 0x365 and 0x366.
   */
  public static final int custom_dialog2 = 0x7f140364;

  /**
   * Blank final set to entry 0x365 (869) in the static block.
   */
  public static final int downloadDialog;

  /**
   * Blank final set to entry 0x366 (870) in the static block.
   */
  public static final int inputDialog;

  /**
   * Entry 0x368 (872).
   */
  public static final int news_switch = 0x7f140368;

  public static final int no_title_dialog = 0x7f140369;

  public static final int normal_switch = 0x7f14036a;

  public static final int picker_view_scale_anim = 0x7f14036b;

  public static final int picker_view_slide_anim = 0x7f14036c;

  public static final int play_control_center_play_pause = 0x7f14036d;

  public static final int play_control_full_screen = 0x7f14036e;

  public static final int play_control_lock_screen = 0x7f14036f;

  public static final int play_control_play_pause = 0x7f140370;

  /**
   * Entry 0x371 (881) is the highest id in the file. In decimal it is 2,132,017,152 + 881 =
   * 2,132,018,033.
   */
  public static final int tooltip_bubble_text = 0x7f140371;

  // Assigned at class init rather than as compile-time constants.
  static {
    // None of these assignments reads another field, so their order within the block does not
    // matter. The JVM runs the block once, when the class first initializes.
    CenterDialog = 0x7f1400f1;
    // Entry 0x0fb, which is 251.
    DialogAnimationStyle = 0x7f1400fb;
    // Entry 0x2f6, which is 758.
    Widget_GifView = 0x7f1402f6;
    // Entry 0x363, which is 867.
    commonDialog = 0x7f140363;
    // Entry 0x365, which is 869.
    downloadDialog = 0x7f140365;
    // Entry 0x366, which is 870.
    inputDialog = 0x7f140366;
  }

  /**
   * Declaring a constructor stops javac from adding a public default one. Being private, it lets
   * no outside code create an instance, so the fields are reached only statically.
   */
  private R$style() {
  }
}
