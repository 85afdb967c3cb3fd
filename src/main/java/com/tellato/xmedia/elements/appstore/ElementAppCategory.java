/*
 * Holds one app-store category with its identity, parent, sort position, poster, menu text and
 * optional list of apps. toString renders it as name:value lines.
 */
package com.tellato.xmedia.elements.appstore;

import java.io.Serializable;
import java.util.ArrayList;

public class ElementAppCategory implements Serializable {
    private static final long serialVersionUID = 7973682425116894925L;

    public String  categoryId = "";
    public String  categoryName = "";
    /**
     * pageCount defaults to -1 and is not printed by toString. parentId and sort also use -1 as
     * their unset value.
     */
    public int     pageCount = -1;
    public int     parentId = -1;
    public int     sort = -1;
    public String  poster = "";
    public String  menu = "";
    public ArrayList<ElementApp> apps = null;


    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();

        stringBuffer.append("categoryId:");
        stringBuffer.append(categoryId);
        stringBuffer.append("\n");

        stringBuffer.append("categoryName:");
        stringBuffer.append(categoryName);
        stringBuffer.append("\n");

        stringBuffer.append("parentId:");
        stringBuffer.append(parentId);
        stringBuffer.append("\n");

        stringBuffer.append("sort:");
        stringBuffer.append(sort);
        stringBuffer.append("\n");

        stringBuffer.append("poster:");
        stringBuffer.append(poster);
        stringBuffer.append("\n");

        stringBuffer.append("menu:");
        stringBuffer.append(menu);
        stringBuffer.append("\n");

        // apps is printed through ArrayList.toString, which gives [first, second] with each
        // ElementApp's multi-line text inside the brackets.
        if (apps != null) {
            stringBuffer.append("apps:");
            stringBuffer.append(apps.toString());
            stringBuffer.append("\n");
        }
        return stringBuffer.toString();
    }

}
