/*
 * Shows recommended VOD items, each as a poster with its name. Implementing LoadMoreModule turns
 * on the adapter library's load-more support, so the list can grow with more items.
 */
package com.tellato.zalsaro.common.vod.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.home.R
import com.zalsaro.network.bean.VodRecommendData

class TabletVodRelatedAdapter(res: Int, data: MutableList<VodRecommendData.Content>) : BaseQuickAdapter<VodRecommendData.Content, BaseViewHolder>(res, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: VodRecommendData.Content) {
        holder.getView<ImageView>(R.id.poster).loadImage(context, item.poster)
        holder.getView<TextView>(R.id.tv_title).text = item.name
    }
}
