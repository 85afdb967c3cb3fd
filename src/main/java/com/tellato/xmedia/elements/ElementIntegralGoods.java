/*
 * Describes one goods item bought with points (rental mode, point cost, prices, stock and purchase
 * limit, on-line and off-line times in local and UTC form, and sale state) and flattens it into
 * label:value lines.
 */
package com.tellato.xmedia.elements;

import java.io.Serializable;

/**
 * @Description: 积分商品信息
 * @ClassName: ElementIntegralGoods
 */
public class ElementIntegralGoods implements Serializable
{
    private static final long serialVersionUID = 6005101395068702203L;

    public String goodsId = ""; // 商品id
    public String goodsName = ""; // 商品名称
    public int type = 0; // 租赁模式:1,按天 2,按月 3,按年 4,按季 5,永久 6,按设定天数 7,自定义
    public int integral = 0; // 积分
    /**
     * Prices are doubles, so toString prints them in Java's double form, for example 12.5, or 0.0
     * for a price that was never set.
     */
    public double price = 0; // 单价
    public double marketPrice = 0; // 原价
    public double postage = 0; // 运费
    public String resAssetId = ""; // 资源资产id
    public String img = ""; // 商品图片
    /**
     * repertory and restrict both start at -1, so -1 marks a stock or limit that was never filled
     * in, distinct from a real 0.
     */
    public int repertory = -1; // 商品库存
    public int restrict = -1; // 限购数量
    public String startTime = ""; // 商品上线时间
    public String overTime = ""; // 商品下线时间
    public String startTimeUTC = ""; // 商品上线时间
    public String overTimeUTC = ""; // 商品下线时间
    public String sell = ""; // -1:下架，0:缺货，1:可购买


    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        sb.append("goodsId:");
        sb.append(goodsId);
        sb.append("\n");

        sb.append("goodsName:");
        sb.append(goodsName);
        sb.append("\n");

        sb.append("type:");
        sb.append(type);
        sb.append("\n");

        sb.append("integral:");
        sb.append(integral);
        sb.append("\n");

        sb.append("price:");
        sb.append(price);
        sb.append("\n");

        sb.append("marketPrice:");
        sb.append(marketPrice);
        sb.append("\n");

        sb.append("postage:");
        sb.append(postage);
        sb.append("\n");

        sb.append("resAssetId:");
        sb.append(resAssetId);
        sb.append("\n");

        sb.append("img:");
        sb.append(img);
        sb.append("\n");

        sb.append("repertory:");
        sb.append(repertory);
        sb.append("\n");

        sb.append("restrict:");
        sb.append(restrict);
        sb.append("\n");

        sb.append("startTime:");
        sb.append(startTime);
        sb.append("\n");

        sb.append("overTime:");
        sb.append(overTime);
        sb.append("\n");

        // sell is written before the two UTC times even though it is declared after them, so the
        // output order is not the declaration order.
        sb.append("sell:");
        sb.append(sell);
        sb.append("\n");

        sb.append("startTimeUTC:");
        sb.append(startTimeUTC);
        sb.append("\n");

        sb.append("overTimeUTC:");
        sb.append(overTimeUTC);
        sb.append("\n");

        return sb.toString();
    }
}
