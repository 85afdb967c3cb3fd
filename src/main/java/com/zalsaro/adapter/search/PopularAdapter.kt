/*
 * Shows popular search tags as a ranked list. The binding fills the tag, and then the rank number
 * and its badge background are set from the holder's adapter position, so the ranking follows list
 * order rather than any field on the label.
 */
package com.zalsaro.adapter.search

import android.widget.TextView
import app.databinding.PopularTagBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.home.R
import com.zalsaro.network.bean.search.PopularTagData
import color.ColorUtil

class PopularAdapter :
    BaseQuickAdapter<PopularTagData.Label, BaseDataBindingHolder<PopularTagBinding>>(R.layout.tablet_item_search_popular) {
    override fun convert(holder: BaseDataBindingHolder<PopularTagBinding>, item: PopularTagData.Label) {
        holder.dataBinding?.setLabel(item)
        holder.dataBinding?.executePendingBindings()

        val tvNum = holder.getView<TextView>(R.id.tv_num)
        // The rank is the position plus one, so the first row reads "1" and the tenth row reads
        // "10".
        tvNum.text = (holder.adapterPosition + 1).toString()

        // The first three ranks get their own badge
        when (holder.adapterPosition) {
            0 -> {
                tvNum.background = ColorUtil.getDrawable(context, R.drawable.search_num_first_oval)
            }
            1 -> {
                tvNum.background = ColorUtil.getDrawable(context, R.drawable.search_num_sec_oval)
            }
            2 -> {
                tvNum.background = ColorUtil.getDrawable(context, R.drawable.search_num_third_oval)
            }
            else -> {
                // Every rank from the fourth onward gets the plain badge. Setting a background in
                // every branch stops a recycled top-three row from carrying its badge to another
                // position.
                tvNum.background = ColorUtil.getDrawable(context, R.drawable.search_num_normal_oval)
            }
        }
    }
}
