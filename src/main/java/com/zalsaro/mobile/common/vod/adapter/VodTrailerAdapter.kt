/*
 * Binds each trailer of a content item to a poster image and shows nothing else. It also mixes in
 * LoadMoreModule, so the list that owns it can use the base adapter's load-more support.
 */
package com.zalsaro.mobile.common.vod.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellato.xmedia.elements.ElementContentInfo
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R

class VodTrailerAdapter(i: Int, data: MutableList<ElementContentInfo.TrailerInfo>) :
    BaseQuickAdapter<ElementContentInfo.TrailerInfo, BaseViewHolder>(i, data), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: ElementContentInfo.TrailerInfo) {
        helper.getView<ImageView>(R.id.poster).loadImage(
            context, item.poster
        )
    }
}
