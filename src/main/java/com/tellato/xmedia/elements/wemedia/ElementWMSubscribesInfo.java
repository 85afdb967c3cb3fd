/*
 * Holds one subscription entry, with a member's id, nickname, avatar, introduction, subscribe flag
 * and times, as public Serializable fields and renders them as labelled text.
 */
package com.tellato.xmedia.elements.wemedia;

import java.io.Serializable;

public class ElementWMSubscribesInfo implements Serializable {


    private static final long serialVersionUID = -6478142739835021594L;

    public String aboutMe = "";//介绍
    public String isSubscribe = "";//是否关注
    public long createTime = 0;//createTime
    public long createTimeUTC = 0;//createTimeUTC
    public String avatar = "";//头像
    public String memberId = "";//memberId
    public String nickName = "";//微媒用户昵称

    /**
     * Writes one "name:value" line per field, each ending with a newline; the output order differs
     * from declaration order, with avatar after createTime and createTimeUTC last.
     */
    public String toString() {

        StringBuffer sb = new StringBuffer();
        sb.append("aboutMe:");
        sb.append(aboutMe);
        sb.append("\n");
        sb.append("isSubscribe:");
        sb.append(isSubscribe);
        sb.append("\n");
        sb.append("createTime:");
        sb.append(createTime);
        sb.append("\n");
        sb.append("avatar:");
        sb.append(avatar);
        sb.append("\n");
        sb.append("memberId:");
        sb.append(memberId);
        sb.append("\n");
        sb.append("nickName:");
        sb.append(nickName);
        sb.append("\n");
        sb.append("createTimeUTC:");
        sb.append(createTimeUTC);
        sb.append("\n");
        return sb.toString();
    }
}
