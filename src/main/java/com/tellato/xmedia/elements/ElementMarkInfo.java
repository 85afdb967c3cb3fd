/*
 * Describes one channel watermark by name, type, corner position code, address and an image flag,
 * and prints it as label:value lines.
 */
package com.tellato.xmedia.elements;

import java.io.Serializable;

/**
 * @Description: 频道水印实体类
 * @ClassName: ElementMarkInfo
 */
public class ElementMarkInfo implements Serializable
{

    private static final long serialVersionUID = -3075031043772730260L;

    /**
     * 水印名字
     */
    public String markName = "";
    /**
     * 水印分类
     */
    public String markType = "";

    /**
     * 水印位置，0=左上角，1=右上角，2=左下角，3=右下角
     */
    public String markPosition = "";
    /**
     * 水印地址
     */
    public String markUrl = "";
    /**
     * 是否是图片
     */
    public boolean isImage = true;

    @Override
    public String toString()
    {
        // isImage defaults to true, so an untouched mark prints isImage:true. markPosition stays a
        // string, so a bottom-right mark holds the text "3", not the number.
        StringBuffer sb = new StringBuffer();

        sb.append("markName:");
        sb.append(markName);
        sb.append("\n");

        sb.append("markType:");
        sb.append(markType);
        sb.append("\n");

        sb.append("markPosition:");
        sb.append(markPosition);
        sb.append("\n");

        sb.append("markUrl:");
        sb.append(markUrl);
        sb.append("\n");

        sb.append("isImage:");
        sb.append(isImage);
        sb.append("\n");

        return sb.toString();
    }
}
