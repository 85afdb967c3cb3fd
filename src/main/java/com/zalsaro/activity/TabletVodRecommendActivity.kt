/*
 * Shows a recommendation group passed in through the intent as a six-column grid, with its title
 * on the toolbar, and opens the details screen for a tapped item. start packs the group and title
 * into extras, and onCreate unpacks them. The grid's adapter and its click handler share the same
 * backing list.
 */
package com.zalsaro.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalsaro.adapter.vodFragment.VodRecommendAdapter
import com.zalsaro.common.base.BaseActivity
import com.zalsaro.common.util.getDpInt
import app.ui.list.GridSpacingDecoration
import com.zalsaro.home.R
import com.zalsaro.network.bean.HomeMenuRecommend

class TabletVodRecommendActivity : BaseActivity() {

    /**
     * Backing list given to the adapter; click positions index into it.
     */
    private val recommendList: MutableList<HomeMenuRecommend.Menu.Recommend.RContent> =
        mutableListOf<HomeMenuRecommend.Menu.Recommend.RContent>()

    private var adapter: VodRecommendAdapter? = null

    companion object {
        /**
         * * @param context
         *
         * @param info  推荐列表数据
         * @param title 标题
         */
        fun start(
            context: Context?,
            info: HomeMenuRecommend.Menu.Recommend,
            title: String
        ) {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putSerializable("data_info", info)

            // A null context means nothing is started.
            context?.let { ctx ->
                val intent = Intent(ctx, TabletVodRecommendActivity::class.java)
                intent.putExtras(bundle)
                ctx.startActivity(intent)
            }
        }
    }

    fun initRecyclerView() {
        adapter = VodRecommendAdapter()

        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        // Six columns, with the spacing decoration set up for six and 6 dp gaps.
        recyclerView.layoutManager = GridLayoutManager(this, 6)
        recyclerView.addItemDecoration(GridSpacingDecoration(6, getDpInt(6F), true))
        recyclerView.adapter = adapter

        // The tapped position reads recommendList and opens details with that item's url and 0.
        adapter?.let { adapter ->
            adapter.setOnItemClickListener { _, _, i ->
                TabletVodDetailsActivity.start(this, recommendList[i].url, 0)
            }
        }

    }

    @Suppress("DEPRECATION")
    fun loadIntentData() {
        // Creates the adapter first; otherwise the setList call below would act on null and show
        // nothing.
        initRecyclerView()
        // The extra is cast to Recommend and its items are appended to the backing list.
        intent.getSerializableExtra("data_info")?.let { obj ->
            recommendList.addAll((obj as HomeMenuRecommend.Menu.Recommend).rContent)
        }
        intent.getStringExtra("title")?.let { title ->
            setToolbar(title)
        }

        adapter?.setList(recommendList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadIntentData()
    }

    override fun provideContentViewId() = R.layout.tablet_activity_vod_recommend
}
