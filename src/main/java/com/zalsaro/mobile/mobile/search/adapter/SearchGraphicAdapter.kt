/*
 * Binds graphic search results to rows of one layout, showing title, author nickname, formatted
 * creation time, comment count and up to three images. convert requires each item's content to be
 * non-null and hides the divider line on every row. Image slots are filled by bindPosters, which
 * hides the whole image strip when there are no images.
 */
package com.zalsaro.mobile.mobile.search.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellato.xmedia.elements.search.ElementSearchContent
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import app.search.item.SearchResultItem
import util.TimeFormatUtils

 class  SearchGraphicAdapter: BaseMultiItemQuickAdapter<SearchResultItem, BaseViewHolder>()  {
    init {
        // Only item type 0 is registered, so this layout serves items whose itemType is 0.
        addItemType(0, R.layout.item_search_graphic)
    }

    override fun convert(holder: BaseViewHolder, item: SearchResultItem) {

        // The !! throws NullPointerException for an item without content.
        val content = item.content!!
        holder.setText(R.id.tv_title, content.title)
        holder.setText(R.id.account_name, content.nickName)

        val createTime = content.createTime
        holder.setText(R.id.time, TimeFormatUtils.format(createTime, context))
        holder.setText(R.id.comment_count, content.commentCount.toString())

        val line = holder.getView<View>(R.id.line)
        line.visibility = View.GONE

        bindPosters(holder, content)
    }

    /**
     * A null or empty image list hides the container. Otherwise all three slots are reset to
     * INVISIBLE first, because recycled holders keep the previous row's state, and only the filled
     * slots are shown. For example, two images show poster1 and poster2 while poster3 stays
     * invisible but keeps its space. Images after the third are ignored.
     */
    fun bindPosters(holder: BaseViewHolder, content: ElementSearchContent) {
        val poster1 = holder.getView<ImageView>(R.id.poster1)
        val poster2 = holder.getView<ImageView>(R.id.poster2)
        val poster3 = holder.getView<ImageView>(R.id.poster3)
        val images: ArrayList<String?>? = content.images
        if (images != null && images.size > 0) {
            holder.getView<View>(R.id.poster_container).visibility = View.VISIBLE

            poster1.visibility = View.INVISIBLE
            poster2.visibility = View.INVISIBLE
            poster3.visibility = View.INVISIBLE

            for (i in 0 until images.size) {
                if (i == 0) {
                    poster1.loadImage(context, images[i])
                    poster1.visibility = View.VISIBLE
                } else if (i == 1) {
                    poster2.loadImage(context, images[i])
                    poster2.visibility = View.VISIBLE
                } else if (i == 2) {
                    poster3.loadImage(context, images[i])
                    poster3.visibility = View.VISIBLE
                }
            }
        } else {
            holder.getView<View>(R.id.poster_container).visibility = View.GONE
        }
    }

    /**
     * Widens visibility to public and delegates unchanged to the base.
     */
    public override fun createBaseViewHolder(view: View): BaseViewHolder {
        return super.createBaseViewHolder(view)
    }

}
