/*
 * Mutable holder that pairs an order id with a Google Play billing Purchase and the SubscribeType
 * of the plan change; the constructor stores all three as given, and each setter replaces one of
 * them.
 */
package com.alnora.pay.utlis;

import androidx.annotation.Keep;

import com.android.billingclient.api.Purchase;

@Keep
public class GooglePlayLocalData {
    private String orderId;
    private Purchase purchase;
    private SubscribeType subscribeType;

    public GooglePlayLocalData(String orderId, Purchase purchase, SubscribeType subscribeType) {
        this.purchase = purchase;
        this.subscribeType = subscribeType;
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public Purchase getPurchase() {
        return purchase;
    }

    public SubscribeType getSubscribeType() {
        return subscribeType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPurchase(Purchase purchase) {
        this.purchase = purchase;
    }

    public void setSubscribeType(SubscribeType subscribeType) {
        this.subscribeType = subscribeType;
    }

    @Override
    public String toString() {
        // orderId is printed in quotes, while purchase and subscribeType use their own toString;
        // string concatenation prints null for a missing value.
        return "GooglePlayLocalData{" +
                "purchase=" + purchase +
                ", subscribeType=" + subscribeType +
                ", orderId='" + orderId + '\'' +
                '}';
    }


}
