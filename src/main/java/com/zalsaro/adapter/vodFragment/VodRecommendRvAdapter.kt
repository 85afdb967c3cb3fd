/*
 * Builds a home-style list of recommendation sections, each shown as a banner, a horizontally
 * scrolling row of horizontal or vertical cards, or an ad slot. Each section's view type selects
 * its layout. convert first hides sections with no content, then binds the title and the body for
 * that type. Scrolling rows get a nested VodRecommendScrollHorAdapter built from the section's
 * rContent list. Taps on nested cards and banners go to the one registered ContentClickListener,
 * and taps on a section title go to the title lambda.
 */
package com.zalsaro.adapter.vodFragment

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import model.RecommendItem
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.zalsaro.common.util.getDpInt
import com.zalsaro.common.views.adapterItemDecoration.TabletLinerItemDecoration
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.home.R
import com.zalsaro.network.bean.HomeMenuRecommend

class VodRecommendRvAdapter(dataList: MutableList<RecommendItem>) :
    BaseMultiItemQuickAdapter<RecommendItem, BaseViewHolder>(dataList) {

    /**
     * The banner click and every nested row's item click read this listener, so a listener set
     * later still applies to rows already bound.
     */
    private var recommendClickListener: ContentClickListener? = null
    private var titleClickListener: ((HomeMenuRecommend.Menu.Recommend) -> Unit)? = null

    interface ContentClickListener {
        fun onContentClick(content: HomeMenuRecommend.Menu.Recommend.RContent)
    }

    // view types: 0 banner, 1 horizontal row, 2 vertical row, 3 Google ad
    init {
        // Types 1 and 2 share one container, and convert tells them apart only by the card layout
        // and poster field it passes to the nested adapter.
        addItemType(1, R.layout.tablet_item_vod_video_scroll_container)
        addItemType(2, R.layout.tablet_item_vod_video_scroll_container)
        addItemType(0, R.layout.tablet_item_vod_ad)
        addItemType(3, R.layout.tablet_item_recommend_google_ad)
    }

    override fun convert(holder: BaseViewHolder, item: RecommendItem) {
        val recommend = item.recommend
        val layoutParams = holder.itemView.layoutParams
        // 检查 recommend 是否为空，以及 rContent 列表是否有数据
        if (recommend?.rContent.isNullOrEmpty()) {
            // Empty sections stay in the data but collapse to zero height and GONE, so positions
            // and click indexes do not shift.
            layoutParams.height = 0
            holder.itemView.visibility = View.GONE
            holder.itemView.layoutParams = layoutParams
            return
        } else {
            // Recycled holders may have been collapsed for an earlier empty section, so visibility
            // and height are restored each time.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            holder.itemView.visibility = View.VISIBLE
            holder.itemView.layoutParams = layoutParams
        }

        bindTitle(holder, recommend)
        recommend?.rContent?.let { rContent ->
            when (holder.itemViewType) {
                // The banner shows and opens only the first content entry and ignores the rest.
                0 -> {
                    val poster = holder.getView<ImageView>(R.id.poster)
                    if (rContent.isNotEmpty()) {
                        poster.loadImage(
                            context,
                            rContent[0].poster,
                            R.drawable.placeholder_ad_banner
                        )
                        poster.setOnClickListener {
                            recommendClickListener?.onContentClick(rContent[0])
                        }
                    }
                }

                1 -> {
                    setupScrollRecycler(
                        holder,
                        recommend!!,
                        R.layout.tablet_item_vod_video_horizontal,
                        false
                    )
                }

                2 -> {
                    setupScrollRecycler(holder, recommend!!, R.layout.tablet_item_vod_video_vertical, true)
                }

                3 -> {
                    // A new ad request is made every time this row is bound, including each time
                    // it is rebound after scrolling.
                    val rContentAd = holder.getView<AdManagerAdView>(R.id.adManagerAdView)
                    val adRequest = AdManagerAdRequest.Builder().build()
                    rContentAd.loadAd(adRequest)
                }
            }
        }
    }

    fun bindTitle(holder: BaseViewHolder, recommend: HomeMenuRecommend.Menu.Recommend?) {
        recommend?.let {
            // Any exception while finding or setting the title is swallowed, so the title view is
            // left as it was.
            try {
                val tvTitle = holder.getView<TextView>(R.id.tv_title)
                // The title is hidden when it is empty or isDisplayTitle is "N"; any other flag
                // value, including empty, shows it.
                if (it.title.isNotEmpty() && it.isDisplayTitle != "N") {
                    tvTitle.text = it.title
                    tvTitle.visibility = View.VISIBLE
                } else {
                    tvTitle.visibility = View.GONE
                }
            } catch (e: Exception) {
            }
        }
    }

    fun setupScrollRecycler(
        holder: BaseViewHolder,
        recommend: HomeMenuRecommend.Menu.Recommend,
        layoutRes: Int,
        isVertical: Boolean,
    ) {
        val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
        // 设置LayoutManager
        recyclerView.layoutManager = LinearLayoutManager(context).apply {
            // Orientation is horizontal for both row types; isVertical only changes the card
            // layout and poster inside the nested adapter.
            orientation = RecyclerView.HORIZONTAL
        }

        // Recycled holders keep their decorations, so one is added only once to keep the spacing
        // from stacking on each rebind.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                TabletLinerItemDecoration(
                    12f.getDpInt(),
                    24f.getDpInt(),
                    true
                )
            )
        }

        // 绑定标题点击
        holder.getView<TextView>(R.id.tv_title).setOnClickListener {
            // The lambda is read at tap time, so it only needs to be set before the user taps.
            titleClickListener?.invoke(recommend)
        }

        // 设置适配器
        val adapter = VodRecommendScrollHorAdapter(
            layoutRes, recommend.rContent,
            isVertical
        )
        // The position indexes recommend.rContent, which is the same list given to the nested
        // adapter, so the card and the clicked content match.
        adapter.setOnItemClickListener { _, _, position ->
            recommendClickListener?.onContentClick(recommend.rContent[position])
        }
        recyclerView.adapter = adapter
    }

    /**
     * Passing null turns off content clicks for banners and nested rows alike.
     */
    fun setItemClickListener(cl: ContentClickListener?) {
        this.recommendClickListener = cl
    }

    fun setTitleClickListener(titleClick: ((HomeMenuRecommend.Menu.Recommend) -> Unit)) {
        this.titleClickListener = titleClick
    }
}
