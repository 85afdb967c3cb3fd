/*
 * Shows each episode as its one-based position in the list and colours that number by whether the
 * row is the selected one and by which of two palettes is active. Callers change the selection
 * through refresh, which stores the index and redraws every row so the highlight moves.
 */
package com.zalsaro.mobile.common.vod.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellato.xmedia.elements.ElementEpisodeInfo
import com.zalsaro.mobile.R
import color.ColorUtil

class EpisodeTextAdapter(layoutResId: Int, dataList: MutableList<ElementEpisodeInfo>) :
    BaseQuickAdapter<ElementEpisodeInfo, BaseViewHolder>(
        layoutResId,
        dataList
    ) {

    /**
     * Index of the highlighted row; it starts at 0, so the first episode is highlighted before any
     * refresh call.
     */
    var selectedPosition = 0

    /**
     * Switches both the selected and unselected colours to the news pair; setting it does not
     * redraw rows that are already bound.
     */
    var newsStyle = false

    override fun convert(holder: BaseViewHolder, item: ElementEpisodeInfo) {
        val episodeNumber = holder.getView<TextView>(R.id.episode_number)
        // The label comes from the row position, not from the item, so position 0 shows "1".
        episodeNumber.text = (holder.adapterPosition+1).toString()
        if (selectedPosition == holder.adapterPosition) {
            if (newsStyle) {
                episodeNumber.setTextColor(ColorUtil.getColor(context, R.color.skin_vod_text_selected_news))
            } else {
                episodeNumber.setTextColor(ColorUtil.getColor(context, R.color.skin_theme_color))
            }
        } else {
            if (newsStyle) {
                episodeNumber.setTextColor(ColorUtil.getColor(context, R.color.skin_vod_text_title_news))
            } else {
                episodeNumber.setTextColor(ColorUtil.getColor(context, R.color.skin_vod_text_title))
            }
        }
    }

    fun refresh(position: Int) {
        selectedPosition = position
        // Redraws the whole list so that the old selected row loses its colour and the new one
        // gains it.
        notifyDataSetChanged()
    }
}
