/*
 * Binds each screenshot of a content item to a single image view by loading the screenshot's url
 * into it. No text or other field of the screenshot is shown.
 */
package com.zalsaro.mobile.common.vod.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellato.xmedia.elements.ElementContentInfo
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R

class VodScreenShotAdapter(i: Int, dataList: MutableList<ElementContentInfo.ScreenShotInfo>) :
    BaseQuickAdapter<ElementContentInfo.ScreenShotInfo, BaseViewHolder>(i,dataList){

    override fun convert(holder: BaseViewHolder, item: ElementContentInfo.ScreenShotInfo) {
        holder.getView<ImageView>(R.id.poster).loadImage(
            context, item.url
        )
    }
}
