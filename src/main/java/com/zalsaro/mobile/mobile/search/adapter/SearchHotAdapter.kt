/*
 * Renders hot-search ranking rows with a 1-based rank, the search count followed by a suffix
 * string, and the title. The rank number is coloured by position: distinct colours for the first
 * three rows and one shared colour for all the rest.
 */
package com.zalsaro.mobile.mobile.search.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellato.xmedia.elements.search.ElementSearchContents
import com.zalsaro.mobile.R

class SearchHotAdapter(hotKeyWordItemUser: Int, data: MutableList<ElementSearchContents>):
  BaseQuickAdapter<ElementSearchContents, BaseViewHolder>(hotKeyWordItemUser, data) {

    override fun convert(holder: BaseViewHolder, item: ElementSearchContents) {
        val tvNumber = holder.getView<TextView>(R.id.number)
        // The rank is adapterPosition + 1, so the first row shows "1".
        holder.setText(R.id.number, (holder.adapterPosition + 1).toString())
        holder.setText(R.id.search_count, item.searchCount.toString() + context.getString(R.string.search_hot_person_num))
        holder.setText(R.id.tv_title, item.title)

        // The colour is set on every bind, including the else branch, so a recycled view never
        // keeps a top-three colour.
        when (holder.adapterPosition) {
            0 -> tvNumber.setTextColor(context.resources.getColor(R.color.host_search_0))
            1->  tvNumber.setTextColor(context.resources.getColor(R.color.host_search_1))
            2-> tvNumber.setTextColor(context.resources.getColor(R.color.host_search_2))
            else ->  tvNumber.setTextColor(context.resources.getColor(R.color.host_search_other))
        }
    }
}
