/*
 * Describes one ad material (its id and type code, media address and duration, jump link and jump
 * delay, text content with font styling, show count, and validity window) and writes every field
 * as a label:value line in declaration order.
 */
package com.tellato.xmedia.elements;

import java.io.Serializable;

/**
 * @Description: 物料实体类
 * @ClassName: ElementMaterialsInfo
 */
public class ElementMaterialsInfo implements Serializable
{

    private static final long serialVersionUID = 5743066496759308873L;
    /**
     * materialId has no initializer, so a new instance holds 0 until set. duration, showTimes and
     * fontSize are strings, so numbers arrive as text and need parsing before any arithmetic.
     */
    public int materialId;
    /**
     * 0=图片广告，1=视频广告, 2=角标水印广告、3 静态轮播图，4  跑马灯  5 启动页广告 6 网络弹窗 7 自动收集频道弹窗 8 订单超限提醒广告位
     */
    public String adType = "";
    /**
     * 广告物料地址
     */
    public String url = "";
    /**
     * 时长
     */
    public String duration = "";
    /**
     * 跳转链接地址
     */
    public String linkUrl = "";
    /**
     * 广告物料内容
     */
    public String content = "";
    /**
     * 显示次数
     */
    public String showTimes = "";
    /**
     * 生效时间
     */
    public String effectTime = "";
    /**
     * 失效时间
     */
    public String invalidTime = "";
    /**
     * 字体颜色
     */
    public String fontColor = "";
    /**
     * 字体大小
     */
    public String fontSize = "";
    /**
     * 广告描述
     */
    public String describe = "";
    /**
     * 是否可以跳转
     */
    public boolean isAllowJump = false;
    /**
     * 多少秒后可以跳转
     */
    public int allowSecondsJump = 5;

    @Override
    public String toString()
    {
        // The boolean and int fields print as text, so a default instance ends with
        // isAllowJump:false and allowSecondsJump:5. String fields print as given, empty when
        // unset.
        StringBuffer sb = new StringBuffer();

        sb.append("materialId:");
        sb.append(materialId);
        sb.append("\n");

        sb.append("adType:");
        sb.append(adType);
        sb.append("\n");

        sb.append("url:");
        sb.append(url);
        sb.append("\n");

        sb.append("duration:");
        sb.append(duration);
        sb.append("\n");

        sb.append("linkUrl:");
        sb.append(linkUrl);
        sb.append("\n");

        sb.append("content:");
        sb.append(content);
        sb.append("\n");

        sb.append("showTimes:");
        sb.append(showTimes);
        sb.append("\n");

        sb.append("effectTime:");
        sb.append(effectTime);
        sb.append("\n");

        sb.append("invalidTime:");
        sb.append(invalidTime);
        sb.append("\n");

        sb.append("fontColor:");
        sb.append(fontColor);
        sb.append("\n");

        sb.append("fontSize:");
        sb.append(fontSize);
        sb.append("\n");

        sb.append("describe:");
        sb.append(describe);
        sb.append("\n");

        sb.append("isAllowJump:");
        sb.append(isAllowJump);
        sb.append("\n");

        sb.append("allowSecondsJump:");
        sb.append(allowSecondsJump);
        sb.append("\n");

        return sb.toString();

    }
}
