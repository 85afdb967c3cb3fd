/*
 * Gives typed access to the views of the profile screen: a container with sign-in and sign-up
 * buttons, and a scrolling info area with an avatar, name and email texts, a divider, a list
 * container with a state image, and a series of text entries. No data is bound. The constructor
 * stores the eighteen views a subclass passes in, and any change to them is made by callers
 * through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ProfileBaseBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatarView;

  @NonNull
  public final TextView changePwView;

  @NonNull
  public final LinearLayout eventList;

  @NonNull
  public final ImageView eventStateView;

  @NonNull
  public final TextView favItemView;

  /**
   * A NestedScrollView, so the info area scrolls independently of the sign-in container.
   */
  @NonNull
  public final NestedScrollView infoContainer;

  @NonNull
  public final TextView infoEmailView;

  @NonNull
  public final TextView infoNameView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView logoutView;

  @NonNull
  public final TextView parentalControlView;

  @NonNull
  public final TextView purchaseHistoryView;

  @NonNull
  public final TextView redemptionCodeView;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final LinearLayout signInContainer;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final TextView subscriptionItemView;

  @NonNull
  public final RelativeLayout userInfoView;

  /**
   * Views are assigned by position. The parameter list has many TextViews in a row, and swapping
   * two of them would compile but attach the wrong view to the field.
   */
  public ProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatarView, TextView changePwView, LinearLayout eventList,
      ImageView eventStateView, TextView favItemView, NestedScrollView infoContainer,
      TextView infoEmailView, TextView infoNameView, View lineView, TextView logoutView,
      TextView parentalControlView, TextView purchaseHistoryView, TextView redemptionCodeView,
      Button signInButton, LinearLayout signInContainer, Button signUpButton,
      TextView subscriptionItemView, RelativeLayout userInfoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.changePwView = changePwView;
    this.eventList = eventList;
    this.eventStateView = eventStateView;
    this.favItemView = favItemView;
    this.infoContainer = infoContainer;
    this.infoEmailView = infoEmailView;
    this.infoNameView = infoNameView;
    this.lineView = lineView;
    this.logoutView = logoutView;
    this.parentalControlView = parentalControlView;
    this.purchaseHistoryView = purchaseHistoryView;
    this.redemptionCodeView = redemptionCodeView;
    this.signInButton = signInButton;
    this.signInContainer = signInContainer;
    this.signUpButton = signUpButton;
    this.subscriptionItemView = subscriptionItemView;
    this.userInfoView = userInfoView;
  }
}
