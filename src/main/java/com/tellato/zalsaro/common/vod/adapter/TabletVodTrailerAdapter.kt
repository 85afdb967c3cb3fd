/*
 * Shows trailer posters from the VOD details, one image per row. It mirrors the clip adapter and
 * implements LoadMoreModule for the library's load-more support.
 */
package com.tellato.zalsaro.common.vod.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.home.R
import com.zalsaro.network.bean.VodDetailsData

class TabletVodTrailerAdapter(resId: Int, data: MutableList<VodDetailsData.ContentInfo.Trailer>) : BaseQuickAdapter<VodDetailsData.ContentInfo.Trailer, BaseViewHolder>(resId, data), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: VodDetailsData.ContentInfo.Trailer) {
        // Each bind reloads the poster, so a recycled row gets the image for its new item.
        helper.getView<ImageView>(R.id.poster).loadImage(context, item.poster)
    }
}
