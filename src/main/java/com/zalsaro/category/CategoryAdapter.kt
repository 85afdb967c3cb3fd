package com.zalsaro.category

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.home.R
import com.zalsaro.network.bean.category.CategoryVideoInfo

/**
 * Adapter for the category grid; each cell shows a vertical poster and the content name, with a
 * fixed placeholder while the image loads.
 */
class CategoryAdapter(data: MutableList<CategoryVideoInfo.Content>) :
    BaseQuickAdapter<CategoryVideoInfo.Content, BaseViewHolder>(R.layout.tablet_item_vod_video_vertical, data) {
    override fun convert(holder: BaseViewHolder, item: CategoryVideoInfo.Content) {
        val poster = holder.getView<ImageView>(R.id.poster)
        holder.getView<TextView>(R.id.tv_title).text = item.name
        val options = RequestOptions()
            .placeholder(R.drawable.default_poster_338x450)
        // Prefer the phone-sized vertical poster, fall back to the generic one
        if (item.vPosterPhone.isNotEmpty()) {
            // An empty phone poster falls back to the generic poster field, so every cell requests
            // some image.
            Glide.with(context).load(item.vPosterPhone).apply(options).into(poster)
        } else {
            Glide.with(context).load(item.poster).apply(options).into(poster)
        }
    }
}
