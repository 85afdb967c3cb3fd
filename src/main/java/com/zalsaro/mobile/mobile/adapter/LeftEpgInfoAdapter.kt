/*
 * Lists strings in rows of a caller-given layout; RightEpgDetailAdapter uses it for its inner
 * horizontal list, and convert sets no views.
 */
package com.zalsaro.mobile.mobile.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LeftEpgInfoAdapter(layoutResId: Int, dataList: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, dataList) {
    override fun convert(holder: BaseViewHolder, item: String) {
    }
}
