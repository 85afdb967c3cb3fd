/*
 * Shows the contents of one category as a six-column grid. The category id and title come in as
 * intent extras, and the id starts a fetch in HomeViewModel. The observer fills both the adapter
 * and contentList, and the item click reads contentList by position to open the VOD details
 * screen.
 */
package com.zalsaro.activity

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.TabletCategoryBinding
import com.zalsaro.adapter.vod.TabletCategoryAdapter
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.util.getDpInt
import app.ui.list.GridSpacingDecoration
import com.zalsaro.home.R
import com.zalsaro.network.bean.CategoryContentData
import com.zalsaro.network.viewModel.HomeViewModel

class TabletCategoryActivity : BaseVMActivity<HomeViewModel, TabletCategoryBinding>() {
    private var adapter: TabletCategoryAdapter? = null
    /**
     * Read by the item click handler to find the contentId for a tapped position.
     */
    private val contentList = ArrayList<CategoryContentData.Content>()

    companion object {}

    override fun provideContentViewId(): Int = R.layout.tablet_activity_category
    override fun initVM(): HomeViewModel = HomeViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupRecyclerView()
        readIntentExtras()
    }

    override fun startObserve() {
        viewModel.categoryContent.observe(this) { data ->
            if (data.contents.isNotEmpty()) {
                contentList.addAll(data.contents)
                adapter?.setList(data.contents)
            }
        }
    }

    private fun setupRecyclerView() {
        adapter = TabletCategoryAdapter()

        // The span count of 6 matches the first argument of the spacing decoration below; change
        // both together.
        dataBinding.recyclerView.layoutManager = GridLayoutManager(this, 6)
        dataBinding.recyclerView.addItemDecoration(GridSpacingDecoration(6, getDpInt(6f), false))
        dataBinding.recyclerView.adapter = adapter

        // The position indexes contentList, and 0 is passed as the details screen's third
        // argument.
        adapter?.setOnItemClickListener { _, _, position ->
            TabletVodDetailsActivity.start(this, contentList[position].contentId, 0)
        }

        dataBinding.backButton.setOnClickListener {
            finish()
        }
    }

    /**
     * A missing or empty category_id means no fetch, so the grid stays empty; the title is set on
     * its own either way.
     */
    private fun readIntentExtras() {
        intent.getStringExtra("category_id")?.let { categoryId ->
            if (categoryId.isNotEmpty()) {
                viewModel.fetchCategoryContentList(categoryId)
            }
        }

        intent.getStringExtra("category_title")?.let { title ->
            dataBinding.titleText.text = title
        }
    }
}
