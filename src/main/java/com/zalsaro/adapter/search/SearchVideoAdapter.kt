/*
 * Shows search results with load-more paging, and picks each row's title text from the result's
 * type after data binding.
 */
package com.zalsaro.adapter.search

import app.databinding.SearchVideoBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.home.R
import com.zalsaro.network.bean.search.SearchResultData

class SearchVideoAdapter :
    BaseQuickAdapter<SearchResultData.Content.SearchInfo, BaseDataBindingHolder<SearchVideoBinding>>(R.layout.tablet_item_search_result_video),
    LoadMoreModule {

    override fun convert(
        holder: BaseDataBindingHolder<SearchVideoBinding>,
        item: SearchResultData.Content.SearchInfo
    ) {
        holder.dataBinding?.setSearchInfo(item)
        holder.dataBinding?.executePendingBindings()

        // Only type "vod" uses title; every other type, null included, uses name. Either way this
        // overrides whatever the binding put in tv_title.
        if (item.type == "vod") {
            holder.setText(R.id.tv_title, item.title)
        } else {
            holder.setText(R.id.tv_title, item.name)
        }
    }
}
