/*
 * Holds one browse record for a media asset, with its type, title, times and browseId, as public
 * Serializable fields and prints them as labelled lines.
 */
package com.tellato.xmedia.elements.wemedia;

import java.io.Serializable;

public class ElementWMReportTagInfo implements Serializable {


    private static final long serialVersionUID = -6478142793830521594L;

    public String type = "";
    public String assetId = "";//媒资ID
    public String title = "";//标题
    public long createTime = 0;//createTime
    public long createTimeUTC = 0;//createTimeUTC
    public String browseId = "";//浏览ID

    /**
     * Every field gets a "name:value" line ending in a newline, and createTimeUTC comes last,
     * after browseId. An unset instance prints empty strings and 0 for both times.
     */
    public String toString() {

        StringBuffer sb = new StringBuffer();
        sb.append("type:");
        sb.append(type);
        sb.append("\n");
        sb.append("assetId:");
        sb.append(assetId);
        sb.append("\n");
        sb.append("title:");
        sb.append(title);
        sb.append("\n");
        sb.append("createTime:");
        sb.append(createTime);
        sb.append("\n");
        sb.append("browseId:");
        sb.append(browseId);
        sb.append("\n");
        sb.append("createTimeUTC:");
        sb.append(createTimeUTC);
        sb.append("\n");
        return sb.toString();
    }
}
