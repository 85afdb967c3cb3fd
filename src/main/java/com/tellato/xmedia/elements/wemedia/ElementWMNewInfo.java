/*
 * Holds the fields of one news record, including comment, member and asset details, as public
 * values and renders them as labelled text; the class is Serializable and toString is its only
 * behaviour.
 */
package com.tellato.xmedia.elements.wemedia;

import java.io.Serializable;
import java.util.ArrayList;

public class ElementWMNewInfo implements Serializable {

    /**
     * Fixed serialization id; changing it breaks deserialization of instances written with the old
     * value.
     */
    private static final long serialVersionUID = -6478142739830521594L;

    public String newsType = "";//资讯类型
    public String type = "";
    public String assetId = "";//媒资id
    public String title = "";//标题
    public String poster = "";//图片
    public String commentContent = "";//评论内容
    public String commentid = "";//评论id
    public String commentUid = "";//评论人id
    public String commentUname = "";//评论人
    public String action = "";//评论行动
    public String memberId = "";//memberId
    public String memberName = "";//点赞人
    public String nickName = "";//微媒用户昵称
    public String avatar = "";//微媒用户头像
    public String memberAvatar = "";//memberAvatar
    public long createTime = 0;//createTime
    public long createTimeUTC = 0;//createTimeUTC

    /**
     * Null by default; toString prints the images block only after a list has been assigned here.
     */
    public ArrayList<String> images = null;//图片

    /**
     * Emits one "name:value" line per field in a fixed order that does not follow declaration
     * order (nickName comes after createTime), so a new field must be added here by hand to appear
     * in the output.
     */
    public String toString() {

        StringBuffer sb = new StringBuffer();
        sb.append("type:");
        sb.append(type);
        sb.append("\n");
        sb.append("newsType:");
        sb.append(newsType);
        sb.append("\n");
        sb.append("assetId:");
        sb.append(assetId);
        sb.append("\n");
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
        sb.append("action:");
        sb.append(action);
        sb.append("\n");
        sb.append("memberId:");
        sb.append(memberId);
        sb.append("\n");
        sb.append("memberName:");
        sb.append(memberName);
        sb.append("\n");
        sb.append("avatar:");
        sb.append(avatar);
        sb.append("\n");
        sb.append("memberAvatar:");
        sb.append(memberAvatar);
        sb.append("\n");
        sb.append("createTime:");
        sb.append(createTime);
        sb.append("\n");
        sb.append("nickName:");
        sb.append(nickName);
        sb.append("\n");
        sb.append("createTimeUTC:");
        sb.append(createTimeUTC);
        sb.append("\n");

        // The first URL shares the "images:" line and each URL ends with a newline, so ["x"] gives
        // "images:x\n"; an empty list leaves "images:" unterminated.
        if(images!=null){
            sb.append("images:");
            for(String url:images){
                sb.append(url);
                sb.append("\n");
            }
        }
        return sb.toString();
    }
}
