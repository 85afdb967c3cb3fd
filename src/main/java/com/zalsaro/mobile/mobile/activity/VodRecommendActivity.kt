/*
 * Shows a three-column grid of recommended items that arrive as a serialized MenuRecommendInfo in
 * the launch intent. launch packs the title and info into extras; onCreate runs initData, which
 * builds the recycler, copies the info's rContent into recommendList, sets the toolbar and hands
 * the list to the adapter. A tap looks up the item in recommendList by its position and opens
 * either a live channel or a VOD page.
 */
package com.zalsaro.mobile.mobile.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellato.xmedia.elements.ElementMenuInfo
import com.zalsaro.common.base.BaseActivity
import com.zalsaro.common.util.getDpInt
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.LiveActivity
import com.zalsaro.mobile.activity.VodActivity
import com.zalsaro.mobile.mobile.adapter.VodRecommendAdapter
import app.ui.list.GridSpacingDecoration

class VodRecommendActivity : BaseActivity() {

    override fun provideContentViewId(): Int = R.layout.activity_vod_recommend

    private var adapter: VodRecommendAdapter? = null

    // viewCache
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    fun getViewCached(id: Int) = viewCache[id] ?: findViewById<View?>(id)?.also { viewCache[id] = it }

    /**
     * Items in the same order as the adapter's rows, so a click position indexes straight into
     * this list.
     */
    private val recommendList: MutableList<ElementMenuInfo.MenuRecommendContentInfo> = mutableListOf()

    private fun setupRecycler() {
        adapter = VodRecommendAdapter()
        (getViewCached(R.id.recycler_view) as RecyclerView).layoutManager = GridLayoutManager(this, 3)
        (getViewCached(R.id.recycler_view) as RecyclerView).addItemDecoration(
            GridSpacingDecoration(6, getDpInt(6f), true)
        )
        (getViewCached(R.id.recycler_view) as RecyclerView).adapter = adapter

        // position is the adapter row index and must stay within recommendList.
        adapter?.setOnItemClickListener { _, _, position ->
            val item = recommendList[position]
            // A live item opens its channel, as the home row does; any other opens the item's url
            // in VodActivity with the fixed third argument "0".
            if (item.type == "live") {
                LiveActivity.launch(this@VodRecommendActivity, item.channelId, item.url)
            } else {
                VodActivity.launch(
                    this@VodRecommendActivity,
                    item.url,
                    "0"
                )
            }
        }
    }


    private fun initData() {
        // The adapter must exist first; it is nullable, so a later setList call on a null adapter
        // would be silently skipped.
        setupRecycler()

        // Without the extra the list stays empty and the grid shows nothing; an extra of any other
        // type fails the cast.
        intent.getSerializableExtra("data_info")?.let {
            recommendList.addAll((it as ElementMenuInfo.MenuRecommendInfo).rContent)
        }

        // With no title extra the toolbar is left unset.
        intent.getStringExtra("title")?.let {
            setToolbar(it)
        }

        adapter?.setList(recommendList)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }


    companion object {
        @JvmStatic
        fun launch(context: Context?, info: ElementMenuInfo.MenuRecommendInfo, title: String) {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putSerializable("data_info", info)
            // With a null context the bundle is built but no activity is started.
            context?.let {
                val intent = Intent(it, VodRecommendActivity::class.java).apply {
                    putExtras(bundle)
                }
                it.startActivity(intent)
            }
        }
    }


}
