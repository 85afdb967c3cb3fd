/*
 * Shows filter condition choices as checkboxes, with one row drawn as checked: the row at
 * selectedPosition, or the first row while nothing is selected. Changing selectedPosition rebinds
 * every row, so the old check mark is cleared when the new one appears.
 */
package com.zalsaro.category.view

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.home.R
import com.zalsaro.network.bean.category.ConditionInfo

class FilterConditionAdapter(
    layoutResId: Int,
    data: MutableList<ConditionInfo.Group.Children>,
) : BaseQuickAdapter<ConditionInfo.Group.Children, BaseViewHolder>(layoutResId, data) {
    /**
     * -1 means nothing has been chosen yet. The setter calls notifyDataSetChanged so every visible
     * row runs convert again and picks up its new checked state.
     */
    var selectedPosition = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: ConditionInfo.Group.Children) {
        val checkBox = holder.getView<CheckBox>(R.id.condition)
        checkBox.text = item.labelName
        // Rows are matched by adapter position. For example, selectedPosition 2 checks row 2 and
        // unchecks rows 0, 1 and 3. The checked state is set in both branches because a recycled
        // view keeps whatever state it had before.
        if (selectedPosition == holder.adapterPosition) {
            checkBox.isChecked = true
        } else {
            checkBox.isChecked = false
            // With no selection yet, the first entry is shown as checked
            if (selectedPosition == -1 && holder.adapterPosition == 0) {
                checkBox.isChecked = true
            }
        }
    }
}
