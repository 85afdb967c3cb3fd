/*
 * Lists categories as rows with a checkbox, checking only the row at the stored selected position.
 */
package com.zalsaro.adapter.liveFragment

import android.annotation.SuppressLint
import android.widget.CheckBox
import app.databinding.CategoryListItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.home.R
import com.zalsaro.network.bean.CategoryListData

class CategoryAdapter : BaseQuickAdapter<CategoryListData.Category, BaseDataBindingHolder<CategoryListItemBinding>>(R.layout.tablet_item_category_condition) {

    /**
     * Starts at 0, so the first category is checked before any selection is made.
     */
    private var selectedPosition: Int = 0

    override fun convert(holder: BaseDataBindingHolder<CategoryListItemBinding>,
                         item: CategoryListData.Category) {
        holder.dataBinding?.apply {
            category=item
            executePendingBindings()
        }

        val checkBox = holder.getView<CheckBox>(R.id.condition)
        checkBox.isChecked = holder.layoutPosition == selectedPosition
    }

    /**
     * Rebinds every row, so the old row's checkbox is cleared and the new one's set in the same
     * pass.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
