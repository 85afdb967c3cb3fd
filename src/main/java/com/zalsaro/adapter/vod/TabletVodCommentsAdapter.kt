/*
 * Shows VOD comments with load-more paging and lets the user like or unlike a comment through its
 * like count. A click changes the Comment object and the views at once. It then reports "up" or
 * "unup" with the row's adapter position through onActionListener, and makes no request itself.
 */
package com.zalsaro.adapter.vod

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.util.DateUtils
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.home.R
import com.zalsaro.network.bean.CommentsData

class TabletVodCommentsAdapter :
    BaseQuickAdapter<CommentsData.Comment, BaseViewHolder>(R.layout.tablet_item_comments),
        LoadMoreModule {

    /**
     * Receives the action string and the adapter position. When it is null, clicks still change
     * the local count but notify nobody.
     */
    var onActionListener: ((String, Int) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: CommentsData.Comment) {
        val likeCount = helper.getView<TextView>(R.id.like_count)

        val userAvatar = helper.getView<ImageView>(R.id.user_avatar)
        userAvatar.loadImage(context, item.avatar)

        helper.setText(R.id.user_name, item.nickName)
        helper.setText(R.id.comment_date, DateUtils.convertLongToTime(item.createTime))
        helper.setText(R.id.comment_content, item.content)

        // Colour and selected state are set in both branches, so a recycled row never keeps
        // another comment's like styling.
        likeCount.text = item.thumbUp.toString()
        if (item.thumbUpStatus) {
            likeCount.isSelected = true
            likeCount.setTextColor(context.resources.getColor(R.color.theme_color))
        } else {
            likeCount.isSelected = false
            likeCount.setTextColor(context.resources.getColor(R.color.secondary_text_color))
        }

        // The listener captures this item, so a click changes the Comment object in the list
        // itself, and the new count survives when the row is rebound.
        likeCount.setOnClickListener {
            // A thumbed-down comment cannot be liked
            if (item.thumbDownStatus) {
                return@setOnClickListener
            }

            if (item.thumbUpStatus) {
                item.thumbUpStatus = false
                likeCount.isSelected = false
                // For example, thumbUp 5 with thumbUpStatus true becomes 4 in the secondary
                // colour, and a second click restores 5 in the theme colour.
                item.thumbUp--
                likeCount.text = item.thumbUp.toString()
                likeCount.setTextColor(context.resources.getColor(R.color.secondary_text_color))

                onActionListener?.invoke("unup", helper.adapterPosition)
            } else {
                item.thumbUpStatus = true
                likeCount.isSelected = true
                item.thumbUp++
                likeCount.text = item.thumbUp.toString()
                likeCount.setTextColor(context.resources.getColor(R.color.theme_color))

                onActionListener?.invoke("up", helper.adapterPosition)
            }
        }
    }
}
