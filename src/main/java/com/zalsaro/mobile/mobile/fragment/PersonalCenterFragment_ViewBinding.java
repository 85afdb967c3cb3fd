/*
 * Binds the personal-center fragment's view fields to views found by resource id in a given root
 * view, and later clears them. The constructor writes each view straight into a field of the
 * fragment, so the fragment must expose these fields and its layout must contain every id. unbind
 * nulls the same fields and the stored target, so each binding can be unbound once.
 */
package com.zalsaro.mobile.mobile.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsaro.mobile.R;

public class PersonalCenterFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which also marks the binding as already cleared.
   */
  public PersonalCenterFragment target;

  /**
   * Each required lookup throws IllegalStateException when the id is absent from source, and the
   * AsType variant also throws when the view is not of the given class; the quoted field name
   * appears in that error.
   */
  public PersonalCenterFragment_ViewBinding(PersonalCenterFragment target, View source) {
    this.target = target;

    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'tvUsername'", TextView.class);
    target.tVRecording = Utils.findRequiredViewAsType(source, R.id.recording, "field 'tVRecording'", TextView.class);
    target.tvFavorite = Utils.findRequiredViewAsType(source, R.id.favorites, "field 'tvFavorite'", TextView.class);
    target.tvSubscription = Utils.findRequiredViewAsType(source, R.id.subscription, "field 'tvSubscription'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.buy, "field 'tvBuy'", TextView.class);
    target.tvRedemptionCode = Utils.findRequiredViewAsType(source, R.id.redemption_code, "field 'tvRedemptionCode'", TextView.class);
    target.tvParentalLock = Utils.findRequiredViewAsType(source, R.id.parental_lock, "field 'tvParentalLock'", TextView.class);
    target.tvChangePassword = Utils.findRequiredViewAsType(source, R.id.change_password, "field 'tvChangePassword'", TextView.class);
    target.tvSignOut = Utils.findRequiredViewAsType(source, R.id.sign_out, "field 'tvSignOut'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.llRecordParent = Utils.findRequiredViewAsType(source, R.id.ll_record_parent, "field 'llRecordParent'", LinearLayout.class);
    target.rlUserInfoParent = Utils.findRequiredViewAsType(source, R.id.user_info_parent, "field 'rlUserInfoParent'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recording_list, "field 'recyclerView'", RecyclerView.class);
    // These two are bound as plain View with no cast, so any view type with these ids is accepted.
    target.hasSignInView = Utils.findRequiredView(source, R.id.has_sign_in, "field 'hasSignInView'");
    target.notSignInView = Utils.findRequiredView(source, R.id.not_sign_in, "field 'notSignInView'");
    target.btnSignIn = Utils.findRequiredViewAsType(source, R.id.sign_in, "field 'btnSignIn'", Button.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
    // Bound as ImageView, so the layout's btn_setting view must be an ImageView, not a Button.
    target.btnSetting = Utils.findRequiredViewAsType(source, R.id.btn_setting, "field 'btnSetting'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads and clears the target before touching fields, so a second call fails at once instead
    // of nulling fields again.
    PersonalCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference set in the constructor so the fragment holds no views once they
    // are released.
    target.tvUsername = null;
    target.tVRecording = null;
    target.tvFavorite = null;
    target.tvSubscription = null;
    target.tvBuy = null;
    target.tvRedemptionCode = null;
    target.tvParentalLock = null;
    target.tvChangePassword = null;
    target.tvSignOut = null;
    target.ivEdit = null;
    target.llRecordParent = null;
    target.rlUserInfoParent = null;
    target.recyclerView = null;
    target.hasSignInView = null;
    target.notSignInView = null;
    target.btnSignIn = null;
    target.btnRegister = null;
    target.btnSetting = null;
  }
}
