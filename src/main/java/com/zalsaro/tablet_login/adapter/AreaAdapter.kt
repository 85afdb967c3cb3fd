/*
 * Shows the list of phone area codes and marks one row as selected with an icon and a background.
 * The selection lives only in selectedPosition. Drawing the selected row also saves its area code,
 * so the stored choice follows whichever row is drawn as selected.
 */
package com.zalsaro.tablet_login.adapter

import android.view.View
import android.widget.ImageView
import app.binding.AreaCodeItemBindingBase
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.network.bean.login.AreaData
import com.zalsaro.tablet_login.R

class AreaAdapter :
    BaseQuickAdapter<AreaData.PhoneAreaCode, BaseDataBindingHolder<AreaCodeItemBindingBase>>(
        R.layout.tablet_item_area
    ) {
    /**
     * Starts at 0, so the first row is selected until a caller changes it.
     */
    private var selectedPosition = 0

    override fun convert(
        holder: BaseDataBindingHolder<AreaCodeItemBindingBase>,
        item: AreaData.PhoneAreaCode
    ) {
        val binding = holder.dataBinding
        binding?.setAreaCode(item)
        binding?.executePendingBindings()

        val selectedIcon = holder.getView<ImageView>(R.id.selected_icon)
        val selectedBackground = holder.getView<ImageView>(R.id.selected_background)
        if (selectedPosition == holder.adapterPosition) {
            selectedIcon.visibility = View.VISIBLE
            selectedBackground.visibility = View.VISIBLE
            // Saved as the name, a space, then the code. This runs every time that row is rebound,
            // not only when it is clicked.
            UserInfoUtils.saveAreaCode(item.areaName + " " + item.phoneAreaCode)
        } else {
            selectedIcon.visibility = View.GONE
            selectedBackground.visibility = View.GONE
        }
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Redraws every row, so the old highlight clears and the new row saves its code.
        notifyDataSetChanged()
    }

    /**
     * Changes the selection without redrawing. Rows already on screen keep their old highlight
     * until they are rebound.
     */
    fun setSelectedPositionQuietly(position: Int) {
        selectedPosition = position
    }
}
