/*
 * Holds one record about an asset. It combines catalogue data (titles, posters for TV, phone and
 * pad, price, duration), social data (member, comments, favourites, likes) and playback-history
 * data (play progress, channel, schedule). Most values are strings that start empty; counters and
 * flags use numeric and boolean defaults, and the image list starts null. toString prints the
 * fields as "name:value" lines and then the images, if any.
 */
package com.tellato.xmedia.elements;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class ElementRecordInfo implements Serializable {
    private static final long serialVersionUID = 8757955217887098748L;
    /**
     * Defaults to 0, so from this field alone an unset record looks the same as one whose id
     * really is 0.
     */
    public int id = 0;
    public String assetId = "";
    public String parentAssetId = "";
    public String title = "";
    public String subTitle = "";
    public String type = "";
    public String templateModel="";//数据模板
    public String logo = "";
    public String poster = "";
    public String vPosterTV = "";
    public String hPosterTV = "";
    public String posterTvVerpic = "";//模板1海报(竖)
    public String posterTvHorpic = "";//模板1海报(横)
    public String vPosterPhone = "";
    public String hPosterPhone = "";
    public String vPosterPad = "";
    public String hPosterPad = "";
    public String markUrl = "";
    public String markPosition = "";
    public String description = "";
    /**
     * price, fileSize, duration and hitCount are stored as strings. toString prints them verbatim,
     * and any arithmetic needs parsing first.
     */
    public String price = "";
    public String fileSize = "";
    public String duration = "";
    public String hitCount = "";
    public String memberId = "";
    public String nickName = "";
    public String avatar = "";
    /**
     * Each boolean sits beside a related string field (isComment/comments, isFavourits/favourites,
     * isLikes/likes). The two are set independently, and nothing here keeps them consistent.
     */
    public boolean isComment = false;
    public String comments = "";
    public boolean isFavourits = false;
    public String favourites = "";
    public String likes = "";
    public boolean isLikes = false;
    public String favoriteTime = "";
    /**历史纪录字段**/
    public String playId = "";
    public String playName = "";
    public String playSort = "";
    public String playProgress = "";
    public String palyTime = "";
    public String contentId = "";
    public String scheduleId = "";
    public String name = "";
    public String channelName = "";
    public String channelId = "";
    public boolean isLock = false;
    /**
     * Both times are longs that default to 0 and print as plain decimal numbers.
     */
    public long createTime = 0;
    public long createTimeUTC = 0;
    /**
     * Stays null until filled; while null, toString skips the images section entirely.
     */
    public ArrayList<String> images = null;
    public String toString() {
        StringBuffer info = new StringBuffer();
        info.append("id:").append(id).append("\n");
        info.append("assetId:").append(assetId).append("\n");
        info.append("parentAssetId:").append(parentAssetId).append("\n");
        info.append("title:").append(title).append("\n");
        info.append("subTitle:").append(subTitle).append("\n");
        info.append("type:").append(type).append("\n");
        info.append("templateModel:").append(templateModel).append("\n");
        info.append("logo:").append(logo).append("\n");
        info.append("poster:").append(poster).append("\n");
        info.append("vPosterTV:").append(vPosterTV).append("\n");
        info.append("hPosterTV:").append(hPosterTV).append("\n");
        info.append("vPosterPhone:").append(vPosterPhone).append("\n");
        info.append("hPosterPhone:").append(hPosterPhone).append("\n");
        info.append("vPosterPad:").append(vPosterPad).append("\n");
        info.append("hPosterPad:").append(hPosterPad).append("\n");
        info.append("markUrl:").append(markUrl).append("\n");
        info.append("markPosition:").append(markPosition).append("\n");
        info.append("description:").append(description).append("\n");
        info.append("price:").append(price).append("\n");
        info.append("fileSize:").append(fileSize).append("\n");
        info.append("duration:").append(duration).append("\n");
        info.append("hitCount:").append(hitCount).append("\n");
        info.append("memberId:").append(memberId).append("\n");
        info.append("nickName:").append(nickName).append("\n");
        info.append("avatar:").append(avatar).append("\n");
        info.append("isComment:").append(isComment).append("\n");
        info.append("comments:").append(comments).append("\n");
        info.append("isFavourits:").append(isFavourits).append("\n");
        info.append("favourites:").append(favourites).append("\n");
        info.append("likes:").append(likes).append("\n");
        info.append("isLikes:").append(isLikes).append("\n");
        info.append("favoriteTime:").append(favoriteTime).append("\n");
        info.append("playId:").append(playId).append("\n");
        info.append("playName:").append(playName).append("\n");
        info.append("playSort:").append(playSort).append("\n");
        info.append("playProgress:").append(playProgress).append("\n");
        info.append("palyTime:").append(palyTime).append("\n");
        info.append("contentId:").append(contentId).append("\n");
        info.append("scheduleId:").append(scheduleId).append("\n");
        info.append("name:").append(name).append("\n");
        info.append("channelName:").append(channelName).append("\n");
        info.append("channelId:").append(channelId).append("\n");
        info.append("isLock:").append(isLock).append("\n");
        info.append("createTime:").append(createTime).append("\n");
        info.append("createTimeUTC:").append(createTimeUTC).append("\n");
        // "images:" is written once with no newline, so the first image lands on that same line
        // and each later one on its own line. For ["a","b"] the output ends "images:a\nb\n"; an
        // empty list leaves "images:" with nothing after it, and a null entry is printed as the
        // text null.
        if(images!=null){
            info.append("images:");
            Iterator<String> it = images.iterator();
            while(it.hasNext()){
                String str=it.next();
                info.append(str).append("\n");
            }
        }
        return info.toString();
    }
}
