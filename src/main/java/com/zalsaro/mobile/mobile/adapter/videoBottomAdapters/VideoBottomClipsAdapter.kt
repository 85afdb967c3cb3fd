/*
 * Shows titbit items as poster tiles in a caller-given layout, loading each item's poster into the
 * poster view. Implementing LoadMoreModule lets the BaseQuickAdapter library attach its load-more
 * handling, so further pages can be appended to the list.
 */
package com.zalsaro.mobile.mobile.adapter.videoBottomAdapters

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellato.xmedia.elements.ElementContentInfo
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R

//片花
class VideoBottomClipsAdapter(layoutResId: Int, data: MutableList<ElementContentInfo.TitbitInfo>) :
    BaseQuickAdapter<ElementContentInfo.TitbitInfo, BaseViewHolder>(layoutResId, data),
    LoadMoreModule {

   override fun convert(holder: BaseViewHolder, item: ElementContentInfo.TitbitInfo) {
        val imageView = holder.getView<ImageView>(R.id.poster)
        imageView.loadImage(context, item.poster)
    }

   /**
    * Delegates unchanged to the base holder creation.
    */
   override fun createBaseViewHolder(view: View): BaseViewHolder {
        return super.createBaseViewHolder(view)
    }
}
