package com.tellato.xmedia.acpi;

import com.tellato.xmedia.elements.ReturnRecordElement;
import com.tellato.xmedia.requester.XMediaRecordImp;

/**
 * Facade over XMediaRecordImp. Several methods map to a shared requester call by fixing one
 * argument.
 */
public class APIXMediaRecord {
    private XMediaRecordImp mRecordImp;
    public APIXMediaRecord(){
        mRecordImp=new XMediaRecordImp();
    }

    /**
     * 添加播放记录
     *
     *
     * @param contentId    内容ID
     * @param uid          用户ID
     * @param total_length 当前内容长度
     * @param sub_id       子内容ID
     * @param current_time 当前播放时间点
     * @param idList       id列表
     * @param quality_id   清晰度Id
     */
    public ReturnRecordElement addPlayHistory(String contentId, String uid, String total_length, String sub_id, String current_time, String idList,String quality_id) {
        // All values, including lengths and times, are Strings passed through without parsing.
        return mRecordImp.addPlayHistory(contentId, uid, total_length, sub_id, current_time, idList, quality_id);
    }

    /**
     * 获取播放记录
     *
     * @param uid         用户ID
     * @param currentPage 当前页数
     * @param pageSize    每页内容规模
     */
    public ReturnRecordElement getPlayHistory(String uid, int currentPage, int pageSize) {
        return mRecordImp.getPlayHistory(uid, currentPage, pageSize);
    }


    /**
     * 删除播放记录
     *
     *
     * @param uid 用户ID
     * @param id  记录ID
     */
    public ReturnRecordElement deletePlayHistory(String uid, String id) {
        // The argument order changes here: the requester takes (id, uid, mode). An empty mode
        // deletes only the record identified by id.
        return mRecordImp.deletePlayHistoryList(id, uid, "");
    }

    /**
     * 删除所有播放记录
     *
     *
     * @param uid 用户ID
     */
    public ReturnRecordElement deleteAllPlayHistory(String uid) {
        // Passes an empty id with mode "all" to delete every play record for uid.
        return mRecordImp.deletePlayHistoryList("", uid, "all");
    }

    /**
     * 点赞、踩
     *
     * @param contentId 视频ID
     * @param uid       用户ID
     * @param bool      true点赞，false踩
     */
    public ReturnRecordElement thumbUp(String contentId, String uid, String bool) {
        // bool is the String "true" for a like or "false" for a dislike, not a boolean.
        return mRecordImp.thumbUp(contentId, uid, bool);
    }

    /**
     * 收藏
     *
     * @param contentId 内容ID
     * @param uid       用户id
     */
    public ReturnRecordElement addFavorites(String contentId, String uid) {
        // Flag 1 adds a favorite. cancelFavorites uses 0 on the same requester call.
        return mRecordImp.actionFavorites(contentId, uid, 1);
    }

    /**
     * 取消收藏
     *
     * @param contentId 内容ID
     * @param uid       用户id
     */
    public ReturnRecordElement cancelFavorites(String contentId, String uid) {
        // Flag 0 removes the favorite.
        return mRecordImp.actionFavorites(contentId, uid, 0);
    }

    /**
     * 获取收藏列表
     *
     * @param uid         用户ID
     * @param currentPage 当前页数
     * @param pageSize    每页内容规模
     */
    public ReturnRecordElement getFavorites(String uid, int currentPage, int pageSize) {
        return mRecordImp.getFavorites(uid, currentPage, pageSize);
    }

    /**
     * 删除所有收藏记录
     *
     * @param uid       用户ID
     * @param contentId 内容ID
     */
    public ReturnRecordElement deleteAllFavoritesHistory(String uid, String contentId) {
        // A contentId is passed even though the doc says this deletes all favorites. Both values
        // are forwarded unchanged.
        return mRecordImp.deleteAllFavoritesHistory(uid, contentId);
    }

}
