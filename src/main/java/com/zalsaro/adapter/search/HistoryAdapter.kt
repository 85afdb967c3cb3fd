/*
 * Shows search-history keywords by handing each keyword to the row's data binding and flushing it
 * at once, so all of the row's content comes from the layout's binding expressions.
 */
package com.zalsaro.adapter.search

import app.databinding.KeywordItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.home.R
import com.zalsaro.network.bean.search.SearchHistoryData

class HistoryAdapter :
    BaseQuickAdapter<SearchHistoryData.Keyword, BaseDataBindingHolder<KeywordItemBinding>>(R.layout.tablet_item_search_history) {
    override fun convert(
        holder: BaseDataBindingHolder<KeywordItemBinding>,
        item: SearchHistoryData.Keyword
    ) {
        holder.dataBinding?.setKeyword(item)
        holder.dataBinding?.executePendingBindings()
    }
}
