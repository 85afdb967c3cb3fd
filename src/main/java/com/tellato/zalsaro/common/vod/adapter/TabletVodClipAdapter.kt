/*
 * Shows clip (titbit) posters from the VOD details, one image per row, loaded through the
 * loadImage extension. Implementing LoadMoreModule turns on the adapter library's load-more
 * support for this list.
 */
package com.tellato.zalsaro.common.vod.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.home.R
import com.zalsaro.network.bean.VodDetailsData

class TabletVodClipAdapter(resId: Int, data: MutableList<VodDetailsData.ContentInfo.Titbit>) : BaseQuickAdapter<VodDetailsData.ContentInfo.Titbit, BaseViewHolder>(resId, data), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: VodDetailsData.ContentInfo.Titbit) {
        helper.getView<ImageView>(R.id.poster).loadImage(context, item.poster)
    }
}
