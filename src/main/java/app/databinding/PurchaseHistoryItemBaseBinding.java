/*
 * Holds the views of a purchase history row and the bindable order they show: texts for title,
 * price, date, status, order number, creation time, payment type, coupon, total and remark, plus
 * an icon and a divider. A subclass passes the twelve views to the constructor and implements
 * setOrder to store the order and refresh the views from it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.network.bean.pay.PurchaseHistoryData;

public abstract class PurchaseHistoryItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView orderNoView;

  @NonNull
  public final TextView createTimeView;

  @NonNull
  public final TextView payTypeView;

  @NonNull
  public final TextView couponView;

  @NonNull
  public final TextView totalView;

  @NonNull
  public final TextView remarkView;

  /**
   * Marked bindable, so change notifications for it use its BR id.
   */
  @Bindable
  public PurchaseHistoryData.Order order;

  /**
   * Views are assigned by position. Most parameters are TextViews, so a swapped pair would compile
   * but show data in the wrong place.
   */
  public PurchaseHistoryItemBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, TextView priceView, TextView dateView,
      TextView statusView, ImageView iconView, View dividerView, TextView orderNoView,
      TextView createTimeView, TextView payTypeView, TextView couponView, TextView totalView,
      TextView remarkView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.priceView = priceView;
    this.dateView = dateView;
    this.statusView = statusView;
    this.iconView = iconView;
    this.dividerView = dividerView;
    this.orderNoView = orderNoView;
    this.createTimeView = createTimeView;
    this.payTypeView = payTypeView;
    this.couponView = couponView;
    this.totalView = totalView;
    this.remarkView = remarkView;
  }

  /**
   * Null is accepted. Implementations store the value in order and request a rebind.
   */
  public abstract void setOrder(@Nullable PurchaseHistoryData.Order order);
}
