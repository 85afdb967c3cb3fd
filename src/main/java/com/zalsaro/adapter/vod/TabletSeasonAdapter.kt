/*
 * Shows a row of season tabs and tracks one selected position. refresh stores the position and
 * redraws every tab. convert highlights the selected tab, or the first tab while nothing is
 * selected. getSelectedPosition reports the same fallback.
 */
package com.zalsaro.adapter.vod

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.home.R
import com.zalsaro.network.bean.VodSeasonData

class TabletSeasonAdapter(
    layoutResId: Int,
    data: MutableList<VodSeasonData.SeasonsDetail.Content>
) :
    BaseQuickAdapter<VodSeasonData.SeasonsDetail.Content, BaseViewHolder>(layoutResId, data) {

    /**
     * A value of -1 means no season has been chosen yet. convert then highlights position 0, and
     * getSelectedPosition returns 0 to match.
     */
    private var selectedPosition = -1

    fun getSelectedPosition(): Int {
        return if (selectedPosition == -1) {
            0
        } else {
            selectedPosition
        }
    }

    override fun convert(holder: BaseViewHolder, item: VodSeasonData.SeasonsDetail.Content) {
        val condition = holder.getView<TextView>(R.id.condition)
        val line = holder.getView<View>(R.id.line)

        condition.text = item.title

        if (selectedPosition == holder.adapterPosition) {
            condition.isSelected = true
            line.visibility = View.VISIBLE
        } else {
            condition.isSelected = false
            line.visibility = View.GONE
            // With nothing selected yet, the first season is highlighted
            if (selectedPosition == -1 && holder.adapterPosition == 0) {
                condition.isSelected = true
                line.visibility = View.VISIBLE
            }
        }
    }

    fun refresh(position: Int) {
        selectedPosition = position
        // Redraws all rows so the previously selected tab also loses its highlight. Any value is
        // stored as given, so refresh(-1) returns to highlighting the first tab.
        notifyDataSetChanged()
    }
}
