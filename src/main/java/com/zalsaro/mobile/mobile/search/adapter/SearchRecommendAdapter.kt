/*
 * Binds recommended search content to rows showing title, duration, nickname, formatted creation
 * time, comment count and poster. The protected constructor passes layout id 0 to the base
 * adapter.
 */
package com.zalsaro.mobile.mobile.search.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellato.xmedia.elements.search.ElementSearchContent
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import util.TimeFormatUtils

class  SearchRecommendAdapter protected constructor() :
    BaseQuickAdapter<ElementSearchContent,BaseViewHolder>(0), LoadMoreModule{

    override fun convert(holder: BaseViewHolder, item: ElementSearchContent) {


        holder.setText(R.id.tv_title,item.title)
        holder.setText(R.id.duration,item.duration)
        holder.setText(R.id.account_name,item.nickName)

        val createTime = item.createTime
        holder.setText(R.id.time, TimeFormatUtils.format(createTime, context))
        holder.setText(R.id.comment_count, item.commentCount.toString())

        holder.getView<ImageView>(R.id.poster).loadImage(context,item.poster)
    }

    /**
     * Widens visibility to public and delegates unchanged to the base.
     */
    public override fun createBaseViewHolder(view: View): BaseViewHolder {
        return super.createBaseViewHolder(view)
    }
}
