/*
 * Binds each category object into its data-binding row and has nothing else to keep in the row.
 */
package com.zalsaro.adapter.vodFragment

import app.databinding.CategoryItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.home.R
import com.zalsaro.network.bean.CategoryX

class VodCategoryAdapter :
    BaseQuickAdapter<CategoryX, BaseDataBindingHolder<CategoryItemBinding>>(R.layout.tablet_item_vod_category_condition) {
    override fun convert(holder: BaseDataBindingHolder<CategoryItemBinding>, item: CategoryX) {
        val dataBing = holder.dataBinding
        dataBing?.category = item
        // Forces the binding to apply now, so a recycled row shows its new category right away.
        dataBing?.executePendingBindings()
    }
}
