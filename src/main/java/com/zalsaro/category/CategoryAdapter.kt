/*
 * Binds each category content entry to one grid cell of the tablet vertical item layout, showing
 * its name as the title and loading a poster into the marked image view with a default poster
 * drawable as placeholder.
 */
package com.zalsaro.category

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.views.MarkedImageView
import com.zalsaro.home.R
import com.zalsaro.network.bean.category.CategoryVideoInfo

class CategoryAdapter(data: MutableList<CategoryVideoInfo.Content>) :
    BaseQuickAdapter<CategoryVideoInfo.Content, BaseViewHolder>(R.layout.tablet_item_vod_video_vertical, data) {
    /**
     * Runs for every visible cell as it is bound, so each call sets both the title and the poster
     * of that cell.
     */
    override fun convert(holder: BaseViewHolder, item: CategoryVideoInfo.Content) {
        val poster = holder.getView<MarkedImageView>(R.id.poster)
        holder.getView<TextView>(R.id.tv_title).text = item.name
        // Prefer the phone-sized vertical poster, fall back to the generic one
        poster.setPosterUrl(
            if (item.vPosterPhone.isNotEmpty()) item.vPosterPhone else item.poster,
            R.drawable.default_poster_338x450
        )
    }
}
