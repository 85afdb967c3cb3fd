/*
 * Fills each vertical recommendation row with its poster and title, and shows a 9:16 placeholder
 * while the poster image loads.
 */
package com.zalsaro.adapter.vodFragment

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.home.R
import com.zalsaro.network.bean.HomeMenuRecommend

class VodRecommendAdapter :
    BaseQuickAdapter<HomeMenuRecommend.Menu.Recommend.RContent,
            BaseViewHolder>(R.layout.tablet_item_vod_recommend_vertical) {
    override fun convert(holder: BaseViewHolder, item: HomeMenuRecommend.Menu.Recommend.RContent) {
        val imageView = holder.getView<ImageView>(R.id.poster)
        imageView.loadImage(context, item.poster, R.drawable.placeholder_vertical_9_16)

        holder.setText(R.id.tv_title, item.title)
    }

}
