/*
 * Holds a user's profile summary, with nickname, introduction, avatar, subscribe flag and counts,
 * as public Serializable fields and prints them as labelled lines.
 */
package com.tellato.xmedia.elements.wemedia;

import java.io.Serializable;

public class ElementWMProfileInfo implements Serializable {


    private static final long serialVersionUID = -6478142739830512594L;

    public String nickName = "";//用户昵称
    public String aboutMe = "";//介绍
    public String avatar = "";//头像URL
    public String isSubscribe = "";//是否关注
    /**
     * Counts are kept as strings, so toString prints whatever text was assigned, and no numeric
     * check happens here.
     */
    public String subscribeCount = "";//关注他人人数
    public String fansCount = "";//被他人关注数
    public String praiseCount = "";//被点赞总人数


    /**
     * Prints subscribeCount before isSubscribe, unlike the declaration order; each line ends with
     * a newline.
     */
    public String toString() {

        StringBuffer sb = new StringBuffer();
        sb.append("nickName:");
        sb.append(nickName);
        sb.append("\n");
        sb.append("aboutMe:");
        sb.append(aboutMe);
        sb.append("\n");
        sb.append("avatar:");
        sb.append(avatar);
        sb.append("\n");
        sb.append("subscribeCount:");
        sb.append(subscribeCount);
        sb.append("\n");
        sb.append("isSubscribe:");
        sb.append(isSubscribe);
        sb.append("\n");
        sb.append("fansCount:");
        sb.append(fansCount);
        sb.append("\n");
        sb.append("praiseCount:");
        sb.append(praiseCount);
        sb.append("\n");

        return sb.toString();
    }
}
