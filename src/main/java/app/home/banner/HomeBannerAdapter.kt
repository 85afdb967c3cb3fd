/*
 * Binds home recommendation items into banner pages, one poster image and one title per page.
 * createViewHolder wraps the view inflated from getLayoutId in a BannerViewHolder, which finds the
 * poster and title views once. onBind then loads the item's poster into that holder and sets or
 * clears its title for each page.
 */
package app.home.banner

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalsaro.common.CommonManager
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.home.R
import com.zalsaro.network.bean.HomeMenuRecommend
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class HomeBannerAdapter :
    BaseBannerAdapter<HomeMenuRecommend.Menu.Recommend.RContent, HomeBannerAdapter.BannerViewHolder>() {

    override fun createViewHolder(itemView: View, viewType: Int): BannerViewHolder =
        BannerViewHolder(itemView)

    override fun onBind(
        holder: BannerViewHolder,
        data: HomeMenuRecommend.Menu.Recommend.RContent?,
        position: Int,
        pageSize: Int
    ) {
        // The poster loads only when both the item and its poster are present, and the horizontal
        // 16:9 placeholder drawable is passed along.
        data?.let { data->
            data.poster?.let {
                holder.posterView.loadImage(
                    CommonManager.context,
                    it,
                    R.drawable.placeholder_horizontal_16_9
                )
            }
        }
        data!!.let {
            // A title is set only when it is non-empty and isDisplayTitle is not "N"; otherwise
            // the view's text is cleared so a recycled page shows no earlier title.
            if (it.title.isNotEmpty()&&it.isDisplayTitle!="N") {
                holder.titleView.text = it.title
            } else {
                holder.titleView.text = ""
            }
        }
    }

    /**
     * Every view type uses the same banner page layout.
     */
    override fun getLayoutId(viewType: Int): Int = R.layout.tablet_item_banner_child

    class BannerViewHolder(view: View) : BaseViewHolder<HomeMenuRecommend.Menu.Recommend.RContent>(view) {
        /**
         * The views are looked up once per holder and reused each time the holder is bound.
         */
        val posterView: ImageView = view.findViewById(R.id.poster)
        val titleView: TextView = view.findViewById(R.id.tv_title)

        /**
         * This path loads the poster without the placeholder that onBind passes.
         */
        override fun bindData(data: HomeMenuRecommend.Menu.Recommend.RContent, position: Int, pageSize: Int) {
            posterView.loadImage(CommonManager.context, data.poster)
        }
    }
}
