/*
 * Builds each detail row as a nested horizontal RecyclerView of 25 padded index labels, "  0  "
 * through "  24  ", shown through LeftEpgInfoAdapter. The row's own string item is not read. Every
 * bind creates a fresh list, layout manager and inner adapter, replacing whatever the recycled
 * view held.
 */
package com.zalsaro.mobile.mobile.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.mobile.R

class RightEpgDetailAdapter(layoutResId: Int, dataList: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, dataList) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
        val arrayList = ArrayList<String>()
        for (index in 0 until 25) {
            arrayList.add("  $index  ")
        }
        val leftEpgInfoAdapter = LeftEpgInfoAdapter(R.layout.item_right_egp_detail_more, arrayList)
        recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        recyclerView.adapter = leftEpgInfoAdapter
    }
}
