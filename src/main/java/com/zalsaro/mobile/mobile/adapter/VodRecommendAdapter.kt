/*
 * Shows recommended content as vertical poster cards: each row loads the item's poster into the
 * poster view, passing placeholder_vertical_9_16 along, and sets the title text. The adapter
 * starts with no data, and callers supply the list later.
 */
package com.zalsaro.mobile.mobile.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellato.xmedia.elements.ElementMenuInfo
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R

class VodRecommendAdapter() :
    BaseQuickAdapter<ElementMenuInfo.MenuRecommendContentInfo, BaseViewHolder>(
        R.layout.item_vod_recommend_vertical,
        null
    ) {

    override fun convert(holder: BaseViewHolder, item: ElementMenuInfo.MenuRecommendContentInfo) {
        holder.getView<ImageView>(R.id.poster).loadImage(
            context,
            item.poster,
            R.drawable.placeholder_vertical_9_16
        )
        holder.setText(R.id.tv_title, item.title)
    }
}
