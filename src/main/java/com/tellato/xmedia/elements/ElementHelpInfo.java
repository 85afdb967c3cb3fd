/*
 * Holds one node of a help tree, a titled page with a type, a link and optional nested nodes, and
 * renders the whole subtree as label:value text.
 */
package com.tellato.xmedia.elements;

import java.io.Serializable;
import java.util.ArrayList;

public class ElementHelpInfo implements Serializable
{
    private static final long serialVersionUID = 6676999330682583282L;
    /**
     * 标题
     */
    public String title = "";
    /**
     * 页面类型   categoryPage  categoryLevel  linkPage
     */
    public String type = "";
    /**
     * 链接页面地址
     */
    public String linkUrl = "";
    /**
     * 子集
     */
    public ArrayList<ElementHelpInfo> children = null;

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("title:");
        sb.append(title);
        sb.append("\n");

        sb.append("type:");
        sb.append(type);
        sb.append("\n");

        sb.append("linkUrl:");
        sb.append(linkUrl);
        sb.append("\n");

        // Each child is rendered recursively and prefixed with help:, so nested nodes print
        // depth-first with each child's lines inside its parent's text. A null children list adds
        // nothing.
        if (null != children)
        {
            for (ElementHelpInfo info : children)
            {
                sb.append("help:");
                sb.append(info.toString());
                sb.append("\n");
            }
        }

        return sb.toString();
    }
}
