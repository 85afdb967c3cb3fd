/*
 * Renders comments with avatar, name, formatted date, text and like/dislike counters, and lets the
 * user toggle a like or a dislike on a row. convert draws the current counts and states from each
 * item, then wires both counters to companion handlers. These handlers mutate the same item,
 * update the view directly and report the change through stateChangeListener with the row's
 * adapter position. Liking and disliking exclude each other, because a handler does nothing while
 * the opposite status is set.
 */
package com.zalsaro.mobile.mobile.adapter.videoBottomAdapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellato.xmedia.elements.ElementCommentInfo
import com.zalsaro.common.util.DateUtils
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R

class VideoBottomCommentAdapter(
    var layoutResId: Int,
    var commentList: MutableList<ElementCommentInfo>
) : BaseQuickAdapter<ElementCommentInfo, BaseViewHolder>(layoutResId, commentList) {
    companion object{
        /**
         * Toggles the like on a comment: with thumbUp 5 and not liked, it becomes liked, shows 6
         * and reports "up", and a second click goes back to 5 and reports "unup". The item is
         * changed in place, so a later rebind of the row shows the same state.
         */
        fun onPraiseClicked(
            item: ElementCommentInfo,
            praiseView: TextView,
            adapter: VideoBottomCommentAdapter,
            holder: BaseViewHolder,
            it: View?
        ) {
            if(item.thumbDownStatus)return
            if(item.thumbUpStatus){
                item.thumbUpStatus = false
                praiseView.isSelected = false
                (--item.thumbUp).toString().also { praiseView.text = it }
                praiseView.setTextColor(ContextCompat.getColor(adapter.context, R.color.secondary_text_color))
                // getAdapterPosition yields -1 (RecyclerView.NO_POSITION) when the holder has no
                // adapter position, and that value is passed to the listener as is.
                adapter.stateChangeListener?.invoke("unup",holder.getAdapterPosition())
            }else{
                item.thumbUpStatus = true
                praiseView.isSelected = true
                (++item.thumbUp).toString().also { praiseView.text = it }
                praiseView.setTextColor(ContextCompat.getColor(adapter.context, R.color.theme_color))
                adapter.stateChangeListener?.invoke("up",holder.getAdapterPosition())
            }
        }

        /**
         * Works like onPraiseClicked but for dislikes: it reports "down" or "undown" and is
         * ignored while the comment is liked.
         */
        fun onTreadClicked(
            item: ElementCommentInfo,
            treadView: TextView,
            adapter: VideoBottomCommentAdapter,
            holder: BaseViewHolder,
            it: View?
        ) {
            if(item.thumbUpStatus) return
            if(item.thumbDownStatus){
                item.thumbDownStatus = false
                treadView.isSelected = false
                (--item.thumbDown).toString().also { treadView.text = it }
                treadView.setTextColor(ContextCompat.getColor(adapter.context, R.color.secondary_text_color))
                adapter.stateChangeListener?.invoke("undown",holder.getAdapterPosition())
            }else{
                item.thumbDownStatus = true
                treadView.isSelected = true
                (++item.thumbDown).toString().also { treadView.text = it }
                treadView.setTextColor(ContextCompat.getColor(adapter.context, R.color.theme_color))
                adapter.stateChangeListener?.invoke("down",holder.getAdapterPosition())
            }

        }

    }

    /**
     * Receives "up", "unup", "down" or "undown" plus the row position after each toggle. It stays
     * null until setOnStateChange is called, and until then toggles only update the row.
     */
    var stateChangeListener : ((type: String, position: Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: ElementCommentInfo) {
        holder.getView<ImageView>(R.id.avatar).loadImage(
            context,
            item.avatar,
            R.drawable.me_main_avatar
        )
        holder.setText(R.id.name, item.nickName)
        holder.setText(
            R.id.date,
            DateUtils.convertLongToTime(item.createTime)
        )

        holder.setText(R.id.comment, item.content)
        val praiseView = holder.getView<TextView>(R.id.praise_count)
        val treadView = holder.getView<TextView>(R.id.tread_count)
        praiseView.text = item.thumbUp.toString()
        treadView.text = item.thumbDown.toString()
        // Selected state plus the theme colour marks an active vote. Both branches set every
        // property, so a recycled view keeps nothing from its previous comment.
        if(item.thumbUpStatus){
            praiseView.isSelected = true
            praiseView.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
        }else{
            praiseView.isSelected = false
            praiseView.setTextColor(ContextCompat.getColor(context, R.color.secondary_text_color))
        }
        if(item.thumbDownStatus){
            treadView.isSelected = true
            treadView.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
        }else{
            treadView.isSelected = false
            treadView.setTextColor(ContextCompat.getColor(context, R.color.secondary_text_color))
        }
        treadView.isSelected = item.thumbDownStatus
        // Fills a missing praiseCount with "0" on the item itself; the counters shown come from
        // thumbUp and thumbDown, not from this field.
        if (item.praiseCount.isNullOrEmpty()) {
            item.praiseCount = "0"
        }
        // Listeners are replaced on every bind, so each click acts on the item and holder
        // currently bound to this view.
        praiseView.setOnClickListener { onPraiseClicked(item,praiseView,this,holder,it) }
        treadView.setOnClickListener{ onTreadClicked(item,treadView,this,holder,it) }

    }
    fun setOnStateChange(onStateChange: (type: String,position: Int) -> Unit){
        this.stateChangeListener = onStateChange
    }
}
