/*
 * Binds short-video search results to rows of the layout id passed in, showing a title, the
 * creation time formatted by DurationFormatter.formatTimestamp, and the poster. The type string
 * decides only which field supplies the title.
 */
package com.zalsaro.mobile.mobile.search.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellato.xmedia.elements.search.ElementSearchContent
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import util.DurationFormatter

class SearchSmallVideoAdapter (
    userItem: Int,
    data: MutableList<ElementSearchContent>,
    private val type:String
) : BaseQuickAdapter<ElementSearchContent, BaseViewHolder>(userItem, data), LoadMoreModule {


    override fun convert(holder: BaseViewHolder, item: ElementSearchContent) {

        // "vod" takes the title field, and any other type takes name. The detail text and the
        // poster are bound the same way in both branches.
        if(type=="vod"){
            holder.setText(R.id.tv_title, item.title)
            holder.setText(R.id.detail, DurationFormatter.formatTimestamp(item.createTime))
            holder.getView<ImageView>(R.id.poster).loadImage(context, item.poster)
        }else{
            holder.setText(R.id.tv_title,item.name)
            holder.setText(R.id.detail,DurationFormatter.formatTimestamp( item.createTime))
            holder.getView<ImageView>(R.id.poster).loadImage(context, item.poster)
        }


    }
}
