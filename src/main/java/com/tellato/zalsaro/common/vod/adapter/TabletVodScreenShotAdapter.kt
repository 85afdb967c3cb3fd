/*
 * Shows screenshots from the VOD details by loading each item's url into the poster view. Unlike
 * the clip, trailer and related adapters, it does not implement LoadMoreModule.
 */
package com.tellato.zalsaro.common.vod.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.home.R
import com.zalsaro.network.bean.VodDetailsData

class TabletVodScreenShotAdapter(layoutId: Int, dataList: MutableList<VodDetailsData.ContentInfo.ScreenShot>) : BaseQuickAdapter<VodDetailsData.ContentInfo.ScreenShot, BaseViewHolder>(layoutId, dataList) {
    override fun convert(holder: BaseViewHolder, item: VodDetailsData.ContentInfo.ScreenShot) {
        holder.getView<ImageView>(R.id.poster).loadImage(context, item.url)
    }
}
