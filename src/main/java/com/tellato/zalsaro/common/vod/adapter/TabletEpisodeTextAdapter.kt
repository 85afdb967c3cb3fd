/*
 * Binds episode numbers and marks one position as playing. The marked row shows an animated icon
 * in place of its number. refresh moves the mark and redraws every row.
 */
package com.tellato.zalsaro.common.vod.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.home.R
import com.zalsaro.network.bean.EpisodeInfo
import com.zalsaro.widget.GifView
import color.ColorUtil

class TabletEpisodeTextAdapter(layoutId: Int, dataList: MutableList<EpisodeInfo>) : BaseQuickAdapter<EpisodeInfo, BaseViewHolder>(layoutId, dataList) {
    /**
     * This starts at 0, so the first episode stays marked until refresh is called.
     */
    private var currentPos = 0
    fun refresh(position: Int) {
        currentPos = position
        // A full rebind is needed because both the old row and the new row must change their
        // appearance.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: EpisodeInfo) {
        val textView = holder.getView<TextView>(R.id.episode_number)// 剧集序号
        val gifView = holder.getView<GifView>(R.id.selected_icon)// 播放中
        // The label is one-based: position 0 shows "1" and position 4 shows "5".
        textView.text = (holder.adapterPosition + 1).toString()

        if (currentPos == holder.adapterPosition) {
            textView.setTextColor(ColorUtil.getColor(context, R.color.theme_color))

            gifView.visibility = View.VISIBLE
            textView.visibility = View.GONE
        } else {
            textView.setTextColor(ColorUtil.getColor(context, R.color.white))

            gifView.visibility = View.GONE
            textView.visibility = View.VISIBLE
        }
    }
}
