/*
 * Binds one card inside a scrolling recommendation row. isVertical decides the image: vPoster with
 * a 9:16 placeholder, or poster with a 16:9 placeholder. The card also gets a mark overlay URL and
 * a title that can be hidden.
 */
package com.zalsaro.adapter.vodFragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.views.MarkedImageView
import com.zalsaro.home.R
import com.zalsaro.network.bean.HomeMenuRecommend

class VodRecommendScrollHorAdapter(
    layoutResId: Int, data: MutableList<HomeMenuRecommend.Menu.Recommend.RContent>,
    val isVertical: Boolean,
) :
    BaseQuickAdapter<HomeMenuRecommend.Menu.Recommend.RContent, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: HomeMenuRecommend.Menu.Recommend.RContent) {
        val poster = helper.getView<MarkedImageView>(R.id.poster)
        // The text is cleared rather than hidden, so recycled cards never keep a previous title,
        // and the title view keeps its space.
        if (item.title.isNotEmpty() && item.isDisplayTitle != "N") {
            helper.setText(R.id.tv_title, item.title)
        } else {
            helper.setText(R.id.tv_title, "")
        }

        poster.setPosterUrl(
            if (isVertical) item.vPoster else item.poster,
            if (isVertical) R.drawable.placeholder_vertical_9_16 else R.drawable.placeholder_horizontal_16_9,
        )
        // The mark URL is set on every bind, whatever its value, so each card replaces the
        // previous item's mark.
        poster.setMarkUrl(item.markUrl)
    }
}
