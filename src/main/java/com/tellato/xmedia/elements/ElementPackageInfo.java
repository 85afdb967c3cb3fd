/*
 * Describes a recharge package by name, code and type code, all strings, and prints them as three
 * label:value lines.
 */
package com.tellato.xmedia.elements;

import java.io.Serializable;

/**
 * @Description: 套餐包信息
 * @ClassName: ElementPackageInfo
 */
public class ElementPackageInfo implements Serializable
{
    private static final long serialVersionUID = -1531499502895063536L;

    public String packageName = ""; // 充值套餐名字
    public String packageCode = ""; // 充值套餐cod
    /**
     * packageType holds its code as text, so a package of type 3 stores the string "3", not the
     * number.
     */
    public String packageType = ""; // 1：限时优惠  2：限时不优惠  3：固定优惠  4：固定不优惠 5：指定月份限时优惠

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        sb.append("packageName:");
        sb.append(packageName);
        sb.append("\n");

        sb.append("packageCode:");
        sb.append(packageCode);
        sb.append("\n");

        sb.append("packageType:");
        sb.append(packageType);
        sb.append("\n");

        return sb.toString();
    }
}
