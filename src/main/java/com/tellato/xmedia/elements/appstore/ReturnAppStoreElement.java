/*
 * Holds an app-store response: status, an optional direct URL, an app detail, menus, categories
 * and apps. toString writes the status lines first and then each part that is present, one item
 * per line.
 */
package com.tellato.xmedia.elements.appstore;

import android.text.TextUtils;

import com.tellato.xmedia.elements.ElementMenuInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class ReturnAppStoreElement implements Serializable {
    private static final long serialVersionUID = -2747105897747466860L;

    public int                              resultCode = -1;
    public String                           description = "";
    public String                           appUrl = ""; //如果返回一个url地址，就可以直接跳转
    public ElementApp                       appInfo = null; //应用详情
    public ArrayList<ElementMenuInfo>       menus = null; //服务返回的二级菜单
    public ArrayList<ElementAppCategory>    appCategorys = null; //分类列表
    public ArrayList<ElementApp>            apps = null;

    @Override
    public String toString() {

        StringBuffer stringBuffer = new StringBuffer();

        stringBuffer.append("resultCode:");
        stringBuffer.append(resultCode);
        stringBuffer.append("\n");

        stringBuffer.append("description:");
        stringBuffer.append(description);
        stringBuffer.append("\n");

        // TextUtils.isEmpty is true for both null and an empty string, so appUrl is printed only
        // when it has content.
        if (!TextUtils.isEmpty(appUrl)) {
            stringBuffer.append("appUrl:");
            stringBuffer.append(appUrl);
            stringBuffer.append("\n");
        }

        if (appInfo != null) {
            stringBuffer.append("appInfo:");
            stringBuffer.append(appInfo.toString());
            stringBuffer.append("\n");
        }

        // Menu, category and app entries are printed without a label, each followed by a newline,
        // so the output carries only each item's own toString text.
        if (menus != null) {
            for (ElementMenuInfo menuInfo : menus) {
                stringBuffer.append(menuInfo.toString());
                stringBuffer.append("\n");
            }
        }


        if (appCategorys != null) {
            for (ElementAppCategory category : appCategorys) {
                stringBuffer.append(category.toString());
                stringBuffer.append("\n");
            }
        }


        // These apps are separate from the ones nested under each category in appCategorys, and
        // both sets are printed when present.
        if (apps != null) {
            for (ElementApp app : apps) {
                stringBuffer.append(app.toString());
                stringBuffer.append("\n");
            }
        }

        return stringBuffer.toString();
    }

}
