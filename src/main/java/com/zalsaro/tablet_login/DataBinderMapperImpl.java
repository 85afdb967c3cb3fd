/*
 * Maps Android layout resource ids and root-view tags to the data binding classes for this
 * module's login, account and dialog layouts, and maps binding variable ids to their names. A
 * caller passes a layout resource id to getDataBinder. INTERNAL_LAYOUT_ID_LOOKUP turns that id
 * into a private index from 1 to 27, and the switch uses the index to pick a case. The root view's
 * tag must then equal that layout's expected string before the matching binding class is built.
 * LayoutTagIds gives the reverse lookup from tag to resource id for getLayoutId, BrNames backs
 * convertBrIdToString, and all three tables are filled once in static initializers when their
 * class loads.
 */
package com.zalsaro.tablet_login;

import app.binding.AboutDialogBinding;
import app.binding.AccountDialogBinding;
import app.binding.AgreementBinding;
import app.binding.AlertDialogBindingImpl;
import app.binding.AreaCodeItemBinding;
import app.binding.AreaDialogBinding;
import app.binding.BirthDateDialogBinding;
import app.binding.ChangePasswordDialogBindingImpl;
import app.binding.ChangePinDialogBinding;
import app.binding.DialogTopContainerBindingImpl;
import app.binding.EmailDialogBindingImpl;
import app.binding.FinishDialogBinding;
import app.binding.ForgetPinDialogBinding;
import app.binding.GenderBinding;
import app.binding.LanguageDialogBindingImpl;
import app.binding.LoginActivityBindingImpl;
import app.binding.NickNameDialogBindingImpl;
import app.binding.FenbeMexDialogBinding;
import app.binding.PhoneDialogBindingImpl;
import app.binding.RedemptionCodeDialogBinding;
import app.binding.ResetPasswordDialogBinding;
import app.binding.SettingsDialogBindingImpl;
import app.binding.SignUpDialogBinding;
import app.binding.TabletEditInfoBinding;
import app.binding.TabletLoginBinding;
import app.binding.TextPairBindingImpl;
import app.binding.ThemeDialogBinding;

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
 * Each override answers one kind of lookup. An id that is not one of this module's gives null or 0
 * rather than an exception, while a known layout with a missing or wrong root tag throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The private indices run from 1 to 27, one per layout, and none is 0. SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder counts any value above 0 as a hit. Adding a
   * layout needs a new unique positive constant, a put in the static block below, a case in
   * getDataBinder and a tag in LayoutTagIds.
   */
  private static final int LAYOUT_TABLETACTIVITYLOGIN = 1;

  private static final int LAYOUT_TABLETACTIVITYTOPCONTAINER = 2;

  private static final int LAYOUT_TABLETDIALOGABOUT = 3;

  private static final int LAYOUT_TABLETDIALOGACCOUNT = 4;

  private static final int LAYOUT_TABLETDIALOGAREA = 5;

  private static final int LAYOUT_TABLETDIALOGBACKGROUND = 6;

  private static final int LAYOUT_TABLETDIALOGCHANGEBIRTH = 7;

  private static final int LAYOUT_TABLETDIALOGCHANGEEMAIL = 8;

  private static final int LAYOUT_TABLETDIALOGCHANGEPHONE = 9;

  private static final int LAYOUT_TABLETDIALOGCHANGEPW = 10;

  private static final int LAYOUT_TABLETDIALOGEDITINFO = 11;

  private static final int LAYOUT_TABLETDIALOGFORGOTPW = 12;

  private static final int LAYOUT_TABLETDIALOGGENDER = 13;

  private static final int LAYOUT_TABLETDIALOGLANGUAGE = 14;

  private static final int LAYOUT_TABLETDIALOGNICKNAME = 15;

  private static final int LAYOUT_TABLETDIALOGPARENTLOCKCHECK = 16;

  private static final int LAYOUT_TABLETDIALOGPARENTLOCKFORGOTPIN = 17;

  private static final int LAYOUT_TABLETDIALOGPARENTLOCKSETNEW = 18;

  private static final int LAYOUT_TABLETDIALOGREDEMPTIONCODE = 19;

  private static final int LAYOUT_TABLETDIALOGREGISTER = 20;

  private static final int LAYOUT_TABLETDIALOGRESETPW = 21;

  private static final int LAYOUT_TABLETDIALOGSETTINGS = 22;

  private static final int LAYOUT_TABLETDIALOGTOPCONTAINER = 23;

  private static final int LAYOUT_TABLETHINTSDIALOG = 24;

  private static final int LAYOUT_TABLETITEMAREA = 25;

  private static final int LAYOUT_TABLETLAYOUTAGREECONDITIONS = 26;

  private static final int LAYOUT_TABLETVIEWEDITINFO = 27;

  /**
   * Keyed by R.layout resource id, with the private index as the value. The initial capacity of 27
   * matches the 27 entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Each resource id is paired with the constant of the same layout. A wrong pairing would send
    // the view to another layout's case, where the tag comparison would then fail with
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_activity_login, LAYOUT_TABLETACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_activity_top_container, LAYOUT_TABLETACTIVITYTOPCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_about, LAYOUT_TABLETDIALOGABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_account, LAYOUT_TABLETDIALOGACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_area, LAYOUT_TABLETDIALOGAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_background, LAYOUT_TABLETDIALOGBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_change_birth, LAYOUT_TABLETDIALOGCHANGEBIRTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_change_email, LAYOUT_TABLETDIALOGCHANGEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_change_phone, LAYOUT_TABLETDIALOGCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_change_pw, LAYOUT_TABLETDIALOGCHANGEPW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_edit_info, LAYOUT_TABLETDIALOGEDITINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_forgot_pw, LAYOUT_TABLETDIALOGFORGOTPW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_gender, LAYOUT_TABLETDIALOGGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_language, LAYOUT_TABLETDIALOGLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_nick_name, LAYOUT_TABLETDIALOGNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_parent_lock_check, LAYOUT_TABLETDIALOGPARENTLOCKCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_parent_lock_forgot_pin, LAYOUT_TABLETDIALOGPARENTLOCKFORGOTPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_parent_lock_set_new, LAYOUT_TABLETDIALOGPARENTLOCKSETNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_redemption_code, LAYOUT_TABLETDIALOGREDEMPTIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_register, LAYOUT_TABLETDIALOGREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_reset_pw, LAYOUT_TABLETDIALOGRESETPW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_settings, LAYOUT_TABLETDIALOGSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_top_container, LAYOUT_TABLETDIALOGTOPCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_hints_dialog, LAYOUT_TABLETHINTSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_item_area, LAYOUT_TABLETITEMAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_layout_agree_conditions, LAYOUT_TABLETLAYOUTAGREECONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_view_edit_info, LAYOUT_TABLETVIEWEDITINFO);
  }

  /**
   * Returns mappers for dependency modules alongside this one, so their layouts and ids can be
   * looked up as well.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 is for exactly the two mappers added. A new instance of each is built on
    // every call, and the list keeps the order in which they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id not in BrNames, since SparseArray.get has no default here.
    return BrNames.idToName.get(localId);
  }

  /**
   * Builds the binding object for a single root view inflated from one of this module's layouts,
   * keyed by the layout's R.layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.tablet_dialog_gender yields 13, which is LAYOUT_TABLETDIALOGGENDER. An
    // id from another module is absent from the table and yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layout ids not in the table skip every check, including the tag check, and fall through to
    // return null.
    if(localizedLayoutId > 0) {
      // A known layout must carry a tag on its root view. A null tag is reported with a plain
      // RuntimeException before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern. It compares the tag to the layout's expected string,
      // builds the binding from component and view on a match, and otherwise throws
      // IllegalArgumentException naming the layout and the received tag. No case falls through to
      // the next.
      switch(localizedLayoutId) {
        case  LAYOUT_TABLETACTIVITYLOGIN: {
          // equals is called on the literal, so a tag that is not a String compares as unequal
          // instead of causing a cast failure. The literal must match this layout's key in
          // LayoutTagIds.
          if ("layout/tablet_activity_login_0".equals(tag)) {
            return new LoginActivityBindingImpl(component, view);
          }
          // The message includes the received tag. For example, a view tagged
          // "layout/tablet_dialog_about_0" passed with the login layout id reports that tag, which
          // shows the layout it was really inflated from.
          throw new IllegalArgumentException("The tag for tablet_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETACTIVITYTOPCONTAINER: {
          if ("layout/tablet_activity_top_container_0".equals(tag)) {
            return new FinishDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_activity_top_container is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGABOUT: {
          if ("layout/tablet_dialog_about_0".equals(tag)) {
            return new AboutDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_about is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGACCOUNT: {
          if ("layout/tablet_dialog_account_0".equals(tag)) {
            return new AccountDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_account is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGAREA: {
          if ("layout/tablet_dialog_area_0".equals(tag)) {
            return new AreaDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_area is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGBACKGROUND: {
          if ("layout/tablet_dialog_background_0".equals(tag)) {
            return new ThemeDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_background is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGCHANGEBIRTH: {
          if ("layout/tablet_dialog_change_birth_0".equals(tag)) {
            return new BirthDateDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_change_birth is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGCHANGEEMAIL: {
          if ("layout/tablet_dialog_change_email_0".equals(tag)) {
            return new EmailDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_change_email is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGCHANGEPHONE: {
          if ("layout/tablet_dialog_change_phone_0".equals(tag)) {
            return new PhoneDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_change_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGCHANGEPW: {
          if ("layout/tablet_dialog_change_pw_0".equals(tag)) {
            return new ChangePasswordDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_change_pw is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGEDITINFO: {
          if ("layout/tablet_dialog_edit_info_0".equals(tag)) {
            return new TabletEditInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_edit_info is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGFORGOTPW: {
          if ("layout/tablet_dialog_forgot_pw_0".equals(tag)) {
            return new TabletLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_forgot_pw is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGGENDER: {
          if ("layout/tablet_dialog_gender_0".equals(tag)) {
            return new GenderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_gender is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGLANGUAGE: {
          if ("layout/tablet_dialog_language_0".equals(tag)) {
            return new LanguageDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_language is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGNICKNAME: {
          if ("layout/tablet_dialog_nick_name_0".equals(tag)) {
            return new NickNameDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_nick_name is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGPARENTLOCKCHECK: {
          if ("layout/tablet_dialog_parent_lock_check_0".equals(tag)) {
            return new FenbeMexDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_parent_lock_check is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGPARENTLOCKFORGOTPIN: {
          if ("layout/tablet_dialog_parent_lock_forgot_pin_0".equals(tag)) {
            return new ForgetPinDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_parent_lock_forgot_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGPARENTLOCKSETNEW: {
          if ("layout/tablet_dialog_parent_lock_set_new_0".equals(tag)) {
            return new ChangePinDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_parent_lock_set_new is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGREDEMPTIONCODE: {
          if ("layout/tablet_dialog_redemption_code_0".equals(tag)) {
            return new RedemptionCodeDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_redemption_code is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGREGISTER: {
          if ("layout/tablet_dialog_register_0".equals(tag)) {
            return new SignUpDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_register is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGRESETPW: {
          if ("layout/tablet_dialog_reset_pw_0".equals(tag)) {
            return new ResetPasswordDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_reset_pw is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGSETTINGS: {
          if ("layout/tablet_dialog_settings_0".equals(tag)) {
            return new SettingsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGTOPCONTAINER: {
          if ("layout/tablet_dialog_top_container_0".equals(tag)) {
            return new DialogTopContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_top_container is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETHINTSDIALOG: {
          if ("layout/tablet_hints_dialog_0".equals(tag)) {
            return new AlertDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_hints_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETITEMAREA: {
          if ("layout/tablet_item_area_0".equals(tag)) {
            return new AreaCodeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_item_area is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETLAYOUTAGREECONDITIONS: {
          if ("layout/tablet_layout_agree_conditions_0".equals(tag)) {
            return new AgreementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_layout_agree_conditions is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETVIEWEDITINFO: {
          if ("layout/tablet_view_edit_info_0".equals(tag)) {
            return new TextPairBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_view_edit_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP. Every value the table
    // holds has a case, and every case either returns or throws.
    return null;
  }

  /**
   * Turns a root-view tag back into its R.layout id, with 0 meaning no match.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same value as an unknown tag, so callers cannot tell the
    // two apart.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/tablet_dialog_about_0" gives R.layout.tablet_dialog_about, while
    // "layout/tablet_dialog_about_1" or any other unlisted string gives null here and 0 below. The
    // conditional avoids the NullPointerException that unboxing a null Integer would throw.
    Integer tmpVal = LayoutTagIds.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, since reading it would otherwise
    // fail.
    if (views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view form. Only the first view's tag is checked, and only
    // for layouts in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // After those checks, null is returned for every input, whether the layout is known or not.
    // The only exception comes from the null-tag case above.
    return null;
  }

  /**
   * Reverse table for getLayoutId, from the tag on a layout's root view to its R.layout id. Its
   * keys are the same strings that getDataBinder compares against.
   */
  public static class LayoutTagIds {
    /**
     * Starts with capacity 27, one slot per layout. The 27 entries below mirror
     * INTERNAL_LAYOUT_ID_LOOKUP one for one.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(27);

    static {
      // Every tag here has the form layout/ plus the resource name plus _0. A tag added or renamed
      // here must stay in step with the literal in the matching getDataBinder case, or that case
      // throws for views this table accepts.
      tagToLayoutId.put("layout/tablet_activity_login_0", R.layout.tablet_activity_login);
      tagToLayoutId.put("layout/tablet_activity_top_container_0", R.layout.tablet_activity_top_container);
      tagToLayoutId.put("layout/tablet_dialog_about_0", R.layout.tablet_dialog_about);
      tagToLayoutId.put("layout/tablet_dialog_account_0", R.layout.tablet_dialog_account);
      tagToLayoutId.put("layout/tablet_dialog_area_0", R.layout.tablet_dialog_area);
      tagToLayoutId.put("layout/tablet_dialog_background_0", R.layout.tablet_dialog_background);
      tagToLayoutId.put("layout/tablet_dialog_change_birth_0", R.layout.tablet_dialog_change_birth);
      tagToLayoutId.put("layout/tablet_dialog_change_email_0", R.layout.tablet_dialog_change_email);
      tagToLayoutId.put("layout/tablet_dialog_change_phone_0", R.layout.tablet_dialog_change_phone);
      tagToLayoutId.put("layout/tablet_dialog_change_pw_0", R.layout.tablet_dialog_change_pw);
      tagToLayoutId.put("layout/tablet_dialog_edit_info_0", R.layout.tablet_dialog_edit_info);
      tagToLayoutId.put("layout/tablet_dialog_forgot_pw_0", R.layout.tablet_dialog_forgot_pw);
      tagToLayoutId.put("layout/tablet_dialog_gender_0", R.layout.tablet_dialog_gender);
      tagToLayoutId.put("layout/tablet_dialog_language_0", R.layout.tablet_dialog_language);
      tagToLayoutId.put("layout/tablet_dialog_nick_name_0", R.layout.tablet_dialog_nick_name);
      tagToLayoutId.put("layout/tablet_dialog_parent_lock_check_0", R.layout.tablet_dialog_parent_lock_check);
      tagToLayoutId.put("layout/tablet_dialog_parent_lock_forgot_pin_0", R.layout.tablet_dialog_parent_lock_forgot_pin);
      tagToLayoutId.put("layout/tablet_dialog_parent_lock_set_new_0", R.layout.tablet_dialog_parent_lock_set_new);
      tagToLayoutId.put("layout/tablet_dialog_redemption_code_0", R.layout.tablet_dialog_redemption_code);
      tagToLayoutId.put("layout/tablet_dialog_register_0", R.layout.tablet_dialog_register);
      tagToLayoutId.put("layout/tablet_dialog_reset_pw_0", R.layout.tablet_dialog_reset_pw);
      tagToLayoutId.put("layout/tablet_dialog_settings_0", R.layout.tablet_dialog_settings);
      tagToLayoutId.put("layout/tablet_dialog_top_container_0", R.layout.tablet_dialog_top_container);
      tagToLayoutId.put("layout/tablet_hints_dialog_0", R.layout.tablet_hints_dialog);
      tagToLayoutId.put("layout/tablet_item_area_0", R.layout.tablet_item_area);
      tagToLayoutId.put("layout/tablet_layout_agree_conditions_0", R.layout.tablet_layout_agree_conditions);
      tagToLayoutId.put("layout/tablet_view_edit_info_0", R.layout.tablet_view_edit_info);
    }
  }

  /**
   * Maps binding variable ids to their names for convertBrIdToString. The ids are the app-wide
   * ones in com.tellato.zalsaro.BR.
   */
  public static class BrNames {
    /**
     * Keyed by the BR id constants, with ten entries put below to match the initial capacity of
     * 10.
     */
    public static final SparseArray<String> idToName = new SparseArray<String>(10);

    static {
      // _all is stored like any other id, so it converts to the string "_all" rather than to null.
      idToName.put(com.tellato.zalsaro.BR._all, "_all");
      idToName.put(com.tellato.zalsaro.BR.activity, "activity");
      idToName.put(com.tellato.zalsaro.BR.areaInfo, "areaInfo");
      idToName.put(com.tellato.zalsaro.BR.dialog, "dialog");
      idToName.put(com.tellato.zalsaro.BR.info, "info");
      idToName.put(com.tellato.zalsaro.BR.isBackVisible, "isBackVisible");
      idToName.put(com.tellato.zalsaro.BR.signInDialog, "signInDialog");
      idToName.put(com.tellato.zalsaro.BR.titleName, "titleName");
      idToName.put(com.tellato.zalsaro.BR.titleValue, "titleValue");
      idToName.put(com.tellato.zalsaro.BR.topTitle, "topTitle");
    }
  }

}
