/*
 * Holds the views for one purchase-history order (labels and values for the order number, price,
 * product name and three timestamps, plus an icon) together with the order object they display.
 * The views are final and set once in the constructor. The order is assigned by implementations of
 * the abstract setOrder, and the subclass's rebind code reads it from there.
 */
package app.databinding.screens;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OrderDetailBinding extends ViewDataBinding {

    public final android.widget.TextView effectiveTime;
    public final android.widget.TextView effectiveTitle;
    public final android.widget.TextView expireTime;
    public final android.widget.TextView expireTitle;
    public final android.widget.ImageView icon;
    /**
     * Unlike the views, this field is not final: it is null until setOrder runs and can be
     * replaced later.
     */
    public com.zalsaro.network.bean.pay.PurchaseHistoryData.Order order;
    public final android.widget.TextView orderNo;
    public final android.widget.TextView orderTitle;
    public final android.widget.TextView price;
    public final com.zalsaro.widget.MarqueeTextView productName;
    public final android.widget.TextView purchaseTime;
    public final android.widget.TextView purchaseTitle;

    /**
     * The parameter order differs from the field order, so callers must match this list by
     * position, starting with effectiveTitle and ending with productName.
     */
    public OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView effectiveTitle
        , android.widget.TextView effectiveTime
        , android.widget.TextView expireTitle
        , android.widget.TextView expireTime
        , android.widget.ImageView icon
        , android.widget.TextView orderTitle
        , android.widget.TextView orderNo
        , android.widget.TextView price
        , android.widget.TextView purchaseTitle
        , android.widget.TextView purchaseTime
        , com.zalsaro.widget.MarqueeTextView productName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.effectiveTime = effectiveTime;
        this.effectiveTitle = effectiveTitle;
        this.expireTime = expireTime;
        this.expireTitle = expireTitle;
        this.icon = icon;
        this.orderNo = orderNo;
        this.orderTitle = orderTitle;
        this.price = price;
        this.purchaseTime = purchaseTime;
        this.purchaseTitle = purchaseTitle;
        this.productName = productName;
    }

    /**
     * OrderItemBinding implements this by storing the order and requesting a rebind.
     */
    public abstract void setOrder(com.zalsaro.network.bean.pay.PurchaseHistoryData.Order order);

}
