/*
 * Holds the points rule, a give ratio, a recharge ratio and a recharge unit, as strings, and
 * prints them as three label:value lines.
 */
package com.tellato.xmedia.elements;

import java.io.Serializable;

/**
 * @Description: 积分规则
 * @ClassName: ElementIntegralRule
 */
public class ElementIntegralRule implements Serializable
{
    private static final long serialVersionUID = 6005101395066702203L;

    /**
     * All three values are kept as text, so any arithmetic with them needs the caller to parse
     * them first.
     */
    public String giveRatio = ""; // 赠送比例100
    public String rechargeRatio = ""; // 充值比例10
    public String rechargeUnit = ""; // 充值单位:1

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        sb.append("giveRatio:");
        sb.append(giveRatio);
        sb.append("\n");

        sb.append("rechargeRatio:");
        sb.append(rechargeRatio);
        sb.append("\n");

        sb.append("rechargeUnit:");
        sb.append(rechargeUnit);
        sb.append("\n");

        return sb.toString();
    }
}
