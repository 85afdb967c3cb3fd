/*
 * Holds one purchase order: product, money and purchase type, local and UTC times, expiry and
 * payment state, payment-channel values and urls, display artwork, and an optional linked content
 * record. fee and price are doubles while amount is a string. toString emits every field as a
 * label:value line.
 */
package com.tellato.xmedia.elements;

import java.io.Serializable;

public class ElementOrderInfo implements Serializable
{
    private static final long serialVersionUID = -6921758706013716139L;

    /**
     * 商品编码
     */
    public String productId = "";
    /**
     * 商品名称
     */
    public String productName = "";
    /**
     * currency is a separate string, so fee and price carry no unit of their own. A fee of 9.9
     * prints as fee:9.9, and an unset one as fee:0.0.
     */
    public String currency = "";
    /**
     * 实付金额
     */
    public double fee = 0;
    /**
     * 商品现价
     */
    public double price = 0;
    /**
     *  1: 点播\n2: 2=按月  3=按年 4 按季  5 永久  ;6 自定日
     */
    public String purchaseType = "";
    /**
     *下单时间
     */
    public String orderedTime = "";
    /**
     * 过期时间
     */
    public String expiredTime = "";
    /**
     *  生效时间
     */
    public String effectiveTime = "";

    /**
     * UTC forms of the three times, kept beside the local strings; nothing here converts one into
     * the other.
     */
    public String orderedTimeUTC = "";
    public String expiredTimeUTC = "";
    public String effectiveTimeUTC = "";
    /**
     * 是否过期
     */
    public boolean isExpired = false;
    /**
     * 商品简述
     */
    public String description = "";

    public String payStatus = "";

    public String externalCode = "";

    /** 支付到帐 回调url **/
    public String callbackUrl = "";

    /**
     * amount is kept as text, unlike the double fee and price, and no field in this class is
     * derived from another.
     */
    public String amount = "";

    public String sign = "";

    public String orderId = "";

    public String orderNo = "";

    /**
     * contentInfo starts null and toString appends it as an object, so an order without content
     * prints contentInfo:null and otherwise the content's own toString text.
     */
    public ElementContentInfo contentInfo = null;
    /**
     * 图标
     */
    public String icon = "";
    /**
     *  海报
     */
    public String poster = "";

    /**
     * 竖版海报
     */
    public String vPoster = "";

    /**
     * 是否是永久包月
     */
    public String isPermanent = "N";

    public String hash = "";

    public String qrCode = "";

    public String abapayDeeplink = "";

    /**
     * 跳转到支付界面的ulr
     */
    public String payhereUrl = "";

    /**
     * 跳转到支付方式的ulr
     */
    public String payWayUrl = "";

    public String billingType = "";

    @Override
    public String toString()
    {
        // Fields are written in a fixed order that puts the local times, then the UTC times, then
        // status, payment and display fields. This is not the declaration order, so read the
        // output by label.
        StringBuffer sb = new StringBuffer();

        sb.append("productId:");
        sb.append(productId);
        sb.append("\n");

        sb.append("productName:");
        sb.append(productName);
        sb.append("\n");

        sb.append("currency:");
        sb.append(currency);
        sb.append("\n");

        sb.append("fee:");
        sb.append(fee);
        sb.append("\n");

        sb.append("price:");
        sb.append(price);
        sb.append("\n");

        sb.append("purchaseType:");
        sb.append(purchaseType);
        sb.append("\n");

        sb.append("orderedTime:");
        sb.append(orderedTime);
        sb.append("\n");

        sb.append("effectiveTime:");
        sb.append(effectiveTime);
        sb.append("\n");

        sb.append("expiredTime:");
        sb.append(expiredTime);
        sb.append("\n");

        sb.append("orderedTimeUTC:");
        sb.append(orderedTimeUTC);
        sb.append("\n");

        sb.append("effectiveTimeUTC:");
        sb.append(effectiveTimeUTC);
        sb.append("\n");

        sb.append("expiredTimeUTC:");
        sb.append(expiredTimeUTC);
        sb.append("\n");

        // isExpired is a stored flag printed as true or false; nothing here compares expiredTime
        // with the clock to set it.
        sb.append("isExpired:");
        sb.append(isExpired);
        sb.append("\n");

        sb.append("payStatus:");
        sb.append(payStatus);
        sb.append("\n");

        sb.append("description:");
        sb.append(description);
        sb.append("\n");

        sb.append("externalCode:");
        sb.append(externalCode);
        sb.append("\n");

        sb.append("callbackUrl:");
        sb.append(callbackUrl);
        sb.append("\n");

        sb.append("sign:");
        sb.append(sign);
        sb.append("\n");

        sb.append("amount:");
        sb.append(amount);
        sb.append("\n");

        sb.append("orderId:");
        sb.append(orderId);
        sb.append("\n");

        sb.append("orderNo:");
        sb.append(orderNo);
        sb.append("\n");

        sb.append("icon:");
        sb.append(icon);
        sb.append("\n");

        sb.append("poster:");
        sb.append(poster);
        sb.append("\n");

        sb.append("vPoster:");
        sb.append(vPoster);
        sb.append("\n");

        sb.append("contentInfo:");
        sb.append(contentInfo);
        sb.append("\n");

        sb.append("isPermanent:");
        sb.append(isPermanent);
        sb.append("\n");

        sb.append("hash:");
        sb.append(hash);
        sb.append("\n");

        sb.append("qrCode:");
        sb.append(qrCode);
        sb.append("\n");

        sb.append("abapayDeeplink:");
        sb.append(abapayDeeplink);
        sb.append("\n");

        sb.append("payhereUrl:");
        sb.append(payhereUrl);
        sb.append("\n");

        sb.append("payWayUrl:");
        sb.append(payWayUrl);
        sb.append("\n");

        sb.append("billingType:");
        sb.append(billingType);
        sb.append("\n");

        return sb.toString();
    }
}
