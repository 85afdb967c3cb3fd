/*
 * Binds each related content item to its poster image and name. It also mixes in LoadMoreModule,
 * so the list that owns it can use the base adapter's load-more support for paging through more
 * related items.
 */
package com.zalsaro.mobile.common.vod.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellato.xmedia.elements.ElementContentInfo
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R

class VodRelatedAdapter(i: Int, data: MutableList<ElementContentInfo>) :
    BaseQuickAdapter<ElementContentInfo, BaseViewHolder>(i, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ElementContentInfo) {
        holder.getView<ImageView>(R.id.poster).loadImage(
            context, item.poster
        )
        holder.getView<TextView>(R.id.tv_title).text = item.name
    }
}
