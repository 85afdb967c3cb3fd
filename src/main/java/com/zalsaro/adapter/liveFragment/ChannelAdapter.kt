/*
 * Shows the channels of one category, enlarging and outlining the row at the selected position;
 * the category id is bound into every row as its logo value.
 */
package com.zalsaro.adapter.liveFragment

import android.annotation.SuppressLint
import android.view.View
import app.databinding.AbstractChannelItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.common.util.XMAnimationUtil
import com.zalsaro.home.R
import com.zalsaro.network.bean.ChannelListData

class ChannelAdapter(private val categoryId: String) : BaseQuickAdapter<ChannelListData.Channel, BaseDataBindingHolder<AbstractChannelItemBinding>>(
    R.layout.tablet_item_channel,
) {

    /**
     * Both positions start at 0, and setSelectedPosition always assigns them the same value, so
     * they stay equal.
     */
    private var selectedPosition: Int = 0
    private var previousPosition = 0


    override fun convert(holder: BaseDataBindingHolder<AbstractChannelItemBinding>,
                         item: ChannelListData.Channel) {
        holder.dataBinding?.apply {
            channel=item
            logo=categoryId
            executePendingBindings()
        }


        // Because the two positions are always equal, this runs for every row: each is scaled with
        // scaleViewUnFocus at 1.15 and given the stroke background. The block below then scales
        // only the selected row with scaleViewFocus at 1.1.
        if (selectedPosition == previousPosition) {
            XMAnimationUtil.scaleViewUnFocus(holder.itemView, 1.15f)
            holder.getView<View>(R.id.poster).background = null
            holder.getView<View>(R.id.poster)
                .setBackgroundResource(R.drawable.live_channel_select_bg_stoke)

        }

        if (selectedPosition == holder.adapterPosition) {
            XMAnimationUtil.scaleViewFocus(holder.itemView, 1.1f)
            holder.getView<View>(R.id.poster)
                .setBackgroundResource(R.drawable.live_channel_select_bg_stoke)
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(position: Int) {
        previousPosition = position
        selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * Rebinds only the row at previousPosition, which equals the current selection.
     */
    fun refreshPreviousItem() {
        notifyItemChanged(previousPosition)
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }
}
