/*
 * Records one points order as all-string fields defaulting to empty (product, point cost, purchase
 * type, local and UTC times, order number, fee, recharge ratio, payment method and a gift flag),
 * and toString emits them as label:value lines.
 */
package com.tellato.xmedia.elements;

import java.io.Serializable;

/**
 * @Description: 积分订单信息
 * @ClassName: ElementIntegralOrder
 */
public class ElementIntegralOrder implements Serializable
{
    private static final long serialVersionUID = 495240462887520954L;

    /**
     * 商品编码
     */
    public String productId = "";
    /**
     * 商品名称
     */
    public String productName = "";
    /**
     * 积分
     */
    public String intergral = "";
    /**
     *  1= 按天 2=按月  5 永久
     */
    public String purchaseType = "";
    /**
     * 商品简述
     */
    public String description = "";
    /**
     * 下单时间
     */
    public String orderedTime = "";
    /**
     * 过期时间
     */
    public String expiredTime = "";
    /**
     * 生效时间
     */
    public String effectiveTime = "";

    /**
     * UTC counterparts of the three times above, kept as separate strings; nothing in this class
     * converts between the two forms.
     */
    public String orderedTimeUTC = "";
    public String expiredTimeUTC = "";
    public String effectiveTimeUTC = "";


    public String cycle = "";
    /**
     * 订单号
     */
    public String orderNo = "";

    /**
     * 金额
     */
    public String fee = "";
    /**
     * 充值比例
     */
    public String rechargeRatio = "";

    public String paymentMethod = "";

    /**
     * 是否存在赠送业务
     */
    public String isGive = "";

    @Override
    public String toString()
    {
        // Output order differs from declaration: fee follows intergral, and the local times run
        // ordered, effective, expired, followed by the UTC ones in that same order.
        StringBuffer sb = new StringBuffer();

        sb.append("productId:");
        sb.append(productId);
        sb.append("\n");

        sb.append("productName:");
        sb.append(productName);
        sb.append("\n");

        sb.append("intergral:");
        sb.append(intergral);
        sb.append("\n");

        sb.append("fee:");
        sb.append(fee);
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

        sb.append("cycle:");
        sb.append(cycle);
        sb.append("\n");

        sb.append("description:");
        sb.append(description);
        sb.append("\n");

        sb.append("rechargeRatio:");
        sb.append(rechargeRatio);
        sb.append("\n");

        sb.append("paymentMethod:");
        sb.append(paymentMethod);
        sb.append("\n");

        // isGive is written last, as whatever string it holds, so an unset flag prints isGive:
        // with nothing after the colon.
        sb.append("isGive:");
        sb.append(isGive);
        sb.append("\n");

        return sb.toString();
    }
}
