/*
 * Holds one page of comments with a description, page count and result code; each nested Comment
 * carries author, text, vote counts and states, and reply links.
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class CommentsData(
    val comments: List<Comment>,
    val description: String,
    val pageCount: Int,
    val resultCode: Int
) {
    /**
     * Fields are var, so a Comment can be changed in place; children is List<Any>, so its element
     * type is not fixed here.
     */
    @Keep
    data class Comment(
        var assetId: String,
        var avatar: String,
        var children: List<Any>,
        var content: String,
        var createTime: Long,
        var id: Int,
        var level: Int,
        var listSort: Int,
        var memberId: String,
        var nickName: String,
        var parentId: Int,
        var replyCount: Int,
        var thumbDown: Int,
        var thumbDownStatus: Boolean,
        var thumbDownStr: String,
        var thumbUp: Int,
        var thumbUpStatus: Boolean,
        var thumbUpStr: String,
        var type: String,
    )
}
