/*
 * Binds user search results to rows showing nickname, signature, avatar and a follow button.
 * Follow state is the string isSubscribe, where "Y" means followed. updateFollowState draws the
 * button from it on every bind, and a click flips the value in place, redraws the button and
 * reports the new state to OnFollowClickListener.
 */
package com.zalsaro.mobile.mobile.search.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellato.xmedia.elements.search.ElementSearchContent
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import color.ColorUtil

class SearchUserAdapter protected constructor(): BaseQuickAdapter<ElementSearchContent,BaseViewHolder>(0), LoadMoreModule {

    /**
     * Lateinit, so setOnFollowClickListener must be called before any follow button is clicked, or
     * reading it throws.
     */
    private lateinit var onFollowClickListener: OnFollowClickListener


    override fun convert(holder: BaseViewHolder, item: ElementSearchContent) {
        holder.setText(R.id.user_name,item.nickName)
        holder.setText(R.id.desc,item.signature)
        holder.getView<ImageView>(R.id.avatar).loadImage(context,item.avatar)
        val follow: TextView = holder.getView<TextView>(R.id.follow)
        // The button is redrawn on each bind because recycled rows carry the previous user's
        // state.
        updateFollowState(follow, item)
        // The click flips the value and then redraws from it. For example, an item at "N" is
        // drawn as Follow; a click sets "Y", draws Followed, and reports isSelect = true.
        follow.setOnClickListener { view ->
            item.isSubscribe = if (item.isSubscribe == "Y") "N" else "Y"
            updateFollowState(follow, item)
            if (null != onFollowClickListener) {
                onFollowClickListener!!.onCancelFollow(
                    holder.adapterPosition,
                    view,
                    item.isSubscribe == "Y"
                )
            }
        }
    }

    /**
     * This draws the button from the current isSubscribe value.
     */
    fun updateFollowState(view: TextView, content: ElementSearchContent) {
        // Any value other than "Y", including null or "N", is drawn as Follow with the plus icon.
        if (content.isSubscribe != "Y") {
            view.setBackgroundResource(R.drawable.news_person_center_solid_oval_selected_bg)
            view.text = context.getString(R.string.home_pager_follow)
            view.setTextColor(ColorUtil.getColor(context, R.color.colorPlayerWhite))
            view.setCompoundDrawablesWithIntrinsicBounds(
                context.getDrawable(R.drawable.new_person_center_plus),
                null,
                null,
                null
            )
        } else {
            view.setBackgroundResource(R.drawable.news_person_center_stroke_oval_default_bg)
            view.text = context.getString(R.string.home_pager_followed)
            view.setTextColor(ColorUtil.getColor(context, R.color.skin_secondary_text_color))
            // Clears the plus icon a recycled Follow button may still carry.
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    fun setOnFollowClickListener(onFollowClickListener: OnFollowClickListener) {
        this.onFollowClickListener = onFollowClickListener
    }

    /**
     * isSelect is true when the item is now followed, and false when it has just been unfollowed.
     */
    interface OnFollowClickListener {
        fun onCancelFollow(position: Int, view: View, isSelect: Boolean)
    }

}
