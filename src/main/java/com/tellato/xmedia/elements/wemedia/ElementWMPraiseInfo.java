/*
 * Holds one praise record and the comment it refers to as public, Serializable fields, and renders
 * them as labelled text through toString; defaults are empty strings and zero times.
 */
package com.tellato.xmedia.elements.wemedia;

import java.io.Serializable;

public class ElementWMPraiseInfo implements Serializable {


    /**
     * Serialization id that must stay unchanged for previously serialized instances to read back.
     */
    private static final long serialVersionUID = -6478142739830512594L;

    public String title = "";//标题
    public String poster = "";
    public String commentContent = "";//评论内容
    public String commentid = "";//评论ID
    public String commentUid = "";//评论人ID
    public String commentUname = "";//评论人
    public String commentUavater = "";//评论人头像
    public String praiseType = "";//点赞类型
    public String type = "";
    public String praiseId = "";//点赞ID
    public String assetId = "";//媒资ID
    public long createTime = 0;//创建时间
    /**
     * Both time fields are raw longs; toString prints them as plain numbers, or 0 when unset.
     */
    public long createTimeUTC = 0;//创建时间

    /**
     * Writes one "name:value" line per field, each ending with a newline; commentUavater is
     * printed after createTime rather than in declaration order.
     */
    public String toString() {

        StringBuffer sb = new StringBuffer();
        sb.append("title:");
        sb.append(title);
        sb.append("\n");
        sb.append("poster:");
        sb.append(poster);
        sb.append("\n");
        sb.append("commentContent:");
        sb.append(commentContent);
        sb.append("\n");
        sb.append("commentid:");
        sb.append(commentid);
        sb.append("\n");
        sb.append("commentUid:");
        sb.append(commentUid);
        sb.append("\n");
        sb.append("commentUname:");
        sb.append(commentUname);
        sb.append("\n");
        sb.append("praiseType:");
        sb.append(praiseType);
        sb.append("\n");
        sb.append("type:");
        sb.append(type);
        sb.append("\n");
        sb.append("praiseId:");
        sb.append(praiseId);
        sb.append("\n");
        sb.append("assetId:");
        sb.append(assetId);
        sb.append("\n");
        sb.append("createTime:");
        sb.append(createTime);
        sb.append("\n");
        sb.append("commentUavater:");
        sb.append(commentUavater);
        sb.append("\n");
        sb.append("createTimeUTC:");
        sb.append(createTimeUTC);
        sb.append("\n");
        return sb.toString();
    }
}
