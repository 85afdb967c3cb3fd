/*
 * Holds one content item's fields as public, directly assigned values and renders them as labelled
 * text. Every field starts as an empty string, zero or null, so an unfilled instance prints blank
 * values rather than failing. The class is Serializable, and toString is its only behaviour; it
 * reads the fields but never changes them.
 */
package com.tellato.xmedia.elements.wemedia;

import java.io.Serializable;
import java.util.ArrayList;

public class ElementWMContentInfo implements Serializable {
    /**
     * Fixed serialization id; changing it makes previously serialized instances fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -7977276754986224648L;

    /**
     * String fields default to an empty string, so toString prints "type:" rather than
     * "type:null"; assigning null later still prints "null".
     */
    public String type = "";//类型
    public String title = "";//标题
    public String sort = "";//paihang
    public String style = "";//格式
    public String poster = "";//缩略图
    public String vPoster = "";//视频预览
    public String specialId = "";//专题Id
    public String duration = "";//时长
    public String description = "";//描述
    public String resAssetId = "";//资源AssetId
    public String icon = "";//媒资图标url地址
    public String hitCount = "";//点击数
    /**
     * Kept as a raw long; toString appends it as a plain decimal number with no date formatting,
     * so an unset value prints 0.
     */
    public long createTime = 0;//创建时间
    public long createTimeUTC = 0;//UTC创建时间
    public String memberId = "";//用户标识
    public String nickName = "";//用户名
    public String avatar = "";//用户头像
    public int commentCount = 0;//评论数
    public String publishDate = "";//发布时间


    public int id = 0;//Id
    public String assetId = "";//媒资Id
    public String price = "";//售价
    public String fileSize = "";//文件大小
    public String markUrl = "";//水印图片地址
    public String markPosition = "";//水印播放位置
    public String tags = "";//标签
    public String tagIds = "";//标签Id
    public String category = "";
    public String categoryIds = "";//栏目
    public String favourits = "";//是否已收藏


    public String isSubscribe = "";//当前用户是否订阅
    public String isFavourits = "";//当前用户是否收藏
    public String isComment = "";//当前用户是否已评论
    public String playUrl = "";//跳转的页面URL

    public int likes = 0;//点赞
    public String isLikes = "";//用户是否赞

    /**
     * Stays null until a caller assigns a list; while it is null, toString skips the images block
     * entirely.
     */
    public ArrayList<String> images = null;//图片



    /**
     * Writes one "name:value" line per field in a fixed order that differs from declaration order;
     * description, specialId, icon, hitCount and favourits are not printed. For example, title "A"
     * and likes 3 give the lines "title:A" and "likes:3".
     */
    public String toString() {

        StringBuffer sb = new StringBuffer();
        sb.append("title:");
        sb.append(title);
        sb.append("\n");
        sb.append("sort:");
        sb.append(sort);
        sb.append("\n");
        sb.append("style:");
        sb.append(style);
        sb.append("\n");
        sb.append("poster:");
        sb.append(poster);
        sb.append("\n");
        sb.append("vPoster:");
        sb.append(vPoster);
        sb.append("\n");
        sb.append("type:");
        sb.append(type);
        sb.append("\n");
        sb.append("duration:");
        sb.append(duration);
        sb.append("\n");
        sb.append("resAssetId:");
        sb.append(resAssetId);
        sb.append("\n");
        sb.append("createTime:");
        sb.append(createTime);
        sb.append("\n");
        sb.append("createTimeUTC:");
        sb.append(createTimeUTC);
        sb.append("\n");
        sb.append("memberId:");
        sb.append(memberId);
        sb.append("\n");
        sb.append("nickName:");
        sb.append(nickName);
        sb.append("\n");
        sb.append("avatar:");
        sb.append(avatar);
        sb.append("\n");
        sb.append("commentCount:");
        sb.append(commentCount);
        sb.append("\n");
        sb.append("publishDate:");
        sb.append(publishDate);
        sb.append("\n");
        sb.append("id:");
        sb.append(id);
        sb.append("\n");
        sb.append("assetId:");
        sb.append(assetId);
        sb.append("\n");
        sb.append("price:");
        sb.append(price);
        sb.append("\n");
        sb.append("fileSize:");
        sb.append(fileSize);
        sb.append("\n");
        sb.append("markUrl:");
        sb.append(markUrl);
        sb.append("\n");
        sb.append("markPosition:");
        sb.append(markPosition);
        sb.append("\n");
        sb.append("tags:");
        sb.append(tags);
        sb.append("\n");
        sb.append("tagIds:");
        sb.append(tagIds);
        sb.append("\n");
        sb.append("category:");
        sb.append(category);
        sb.append("\n");
        sb.append("categoryIds:");
        sb.append(categoryIds);
        sb.append("\n");
        sb.append("isSubscribe:");
        sb.append(isSubscribe);
        sb.append("\n");
        sb.append("isFavourits:");
        sb.append(isFavourits);
        sb.append("\n");
        sb.append("isComment:");
        sb.append(isComment);
        sb.append("\n");
        sb.append("playUrl:");
        sb.append(playUrl);
        sb.append("\n");
        sb.append("isLikes:");
        sb.append(isLikes);
        sb.append("\n");
        sb.append("likes:");
        sb.append(likes);
        sb.append("\n");
        // The label is written once and the first URL follows on the same line, then each URL ends
        // with a newline: images ["a","b"] yields "images:a\nb\n". An empty list leaves "images:"
        // with no trailing newline.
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
