/*
 * Shows category content in a vertical list, handing each item to the row's data binding and
 * flushing it at once, with no other per-row logic.
 */
package com.zalsaro.adapter.vod

import app.databinding.AbstractCategoryContentBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.home.R
import com.zalsaro.network.bean.CategoryContentData

class TabletCategoryAdapter : BaseQuickAdapter<CategoryContentData.Content, BaseDataBindingHolder<AbstractCategoryContentBinding>>(R.layout.tablet_item_category_vertical) {

    override fun convert(
        holder: BaseDataBindingHolder<AbstractCategoryContentBinding>,
        item: CategoryContentData.Content
    ) {
        holder.dataBinding?.setContent(item)
        holder.dataBinding?.executePendingBindings()
    }
}
