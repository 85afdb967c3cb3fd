/*
 * Shows a filterable, paged six-column grid of category content and opens the detail screen for a
 * tapped item. onCreate reads the title and category id from the intent and asks for filter
 * conditions. When they arrive, the filter view is filled and a header refresh starts, whose
 * onRefresh requests page 0. Load-more requests later pages, and every response comes back through
 * categoryLiveData. pageIndex is shared between the listeners and that observer: its value when a
 * response arrives decides whether the list is replaced or appended to.
 */
package com.zalsaro.category

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FilterListBinding
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.activity.TabletVodDetailsActivity
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.util.getDpInt
import app.ui.list.GridSpacingDecoration
import com.zalsaro.category.view.FilterConditionView
import com.zalsaro.home.R
import com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout.SwipeRefreshLayout
import com.zalsaro.network.bean.category.CategoryVideoInfo
import com.zalsaro.network.viewModel.CategoryModel

class TabletCategoryFilterActivity : BaseVMActivity<CategoryModel, FilterListBinding>() {
    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_CATEGORY_ID = "category_id"
        /**
         * With a null context the intent is still built, but nothing is started.
         */
        fun start(context: Context?, title: String, categoryId: String) {
            val intent = Intent(context, TabletCategoryFilterActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_CATEGORY_ID, categoryId)
            context?.startActivity(intent)
        }
    }

    private val pageSize = 21
    /**
     * Zero-based; the observer clears the list only while this is 0.
     */
    private var pageIndex = 0
    /**
     * Stays 0 until the first response, so load-more before then finishes at once because (0+1)*21
     * >= 0.
     */
    private var pageCount = 0
    /**
     * Empty until the user picks a filter condition, and sent in every content request.
     */
    private var labelId = ""
    private var categoryId = ""
    private var title = ""
    private lateinit var adapter: CategoryAdapter
    /**
     * Backs the adapter, and the click handler looks up tapped items in it by position.
     */
    private val contents = ArrayList<CategoryVideoInfo.Content>()
    override fun initVM(): CategoryModel = CategoryModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become empty strings rather than null.
        categoryId = intent.getStringExtra(EXTRA_CATEGORY_ID) ?: ""
        title = intent.getStringExtra(EXTRA_TITLE) ?: ""
        setToolbar(title)
        setupViews()
        // Content is not requested here; it loads only after conditions arrive and the observer
        // starts a refresh.
        viewModel.getFilterCondition()
    }

    override fun provideContentViewId(): Int = R.layout.tablet_activity_category_filter

    private fun setupViews() {
        setupRecyclerView()
        setupListeners()

        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).enableFootView()
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                // Treats pageCount as a total item count: with pageIndex 2 and pageCount 60,
                // (2+1)*21 = 63 >= 60, so loading stops and pageIndex stays at 2.
                if ((pageIndex + 1) * pageSize >= pageCount) {
                    findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).finishLoadmore()
                } else {
                    // Incremented before the request so the observer sees a non-zero index and
                    // appends the page.
                    pageIndex++
                    viewModel.getCategoryContent(categoryId, labelId, pageIndex, pageSize)
                }
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                // Resetting to 0 makes the response clear the list before adding the new items.
                pageIndex = 0
                viewModel.getCategoryContent(categoryId, labelId, pageIndex, pageSize)
            }
        })
    }

    private fun setupRecyclerView() {
        adapter = CategoryAdapter(contents)
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = GridLayoutManager(this, 6)
        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(
            GridSpacingDecoration(
                6, getDpInt(6f), false
            )
        )
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        // Passes the tapped item's contentId and 0 to the detail screen.
        adapter.setOnItemClickListener { _, _, position ->
            TabletVodDetailsActivity.start(this, contents.get(position).contentId, 0)
        }
        // Collapse the filter panel as soon as the user starts dragging the list
        findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (findViewById<FilterConditionView>(R.id.filter_condition_view).visibility == View.VISIBLE && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Checking the box runs the listener below, which hides the filter panel.
                    findViewById<CheckBox>(R.id.filter).setChecked(true)
                }
            }
        })
    }

    private fun setupListeners() {
        // The lambda parameters shadow the fields, so the fields are set through this.
        findViewById<FilterConditionView>(R.id.filter_condition_view).setConditionClickListener { labelId, categoryId ->
            this.labelId = labelId
            this.categoryId = categoryId
            // A new filter always starts from the first page; startRefresh triggers onRefresh,
            // which requests it, so a direct request is only made when the header is already refreshing.
            pageIndex = 0
            if (!findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).headIsRefreshing()) {
                findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).startRefresh()
            } else {
                // Uses the categoryId chosen in the filter view, which was just stored in the
                // field as well.
                viewModel.getCategoryContent(categoryId, this.labelId, pageIndex, pageSize)
            }
        }
        // A checked box means the panel is hidden, and an unchecked box shows it.
        findViewById<CheckBox>(R.id.filter).setOnCheckedChangeListener { buttonView, isChecked ->
            findViewById<FilterConditionView>(R.id.filter_condition_view).visibility = if (isChecked) View.GONE else View.VISIBLE
        }
    }

    override fun startObserve() {
        viewModel.conditionLiveData.observe(this, Observer {
            findViewById<FilterConditionView>(R.id.filter_condition_view).setConditionGroups(it.groups, title)
            // Starting the refresh leads to onRefresh, which loads page 0 for the current filter.
            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).startRefresh()
        })

        viewModel.categoryLiveData.observe(this, Observer {
            // Only a first page replaces the list; an empty later page keeps what was already shown.
            if (pageIndex == 0) {
                contents.clear()
            }
            // Called for every response, including page-0 refreshes, so the footer is never left
            // loading.
            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).finishLoadmore()
            pageCount = it.pageCount
            // A null or empty page adds nothing but still updates pageCount.
            if (!it.contents.isNullOrEmpty()) {
                contents.addAll(it.contents.orEmpty())
            }
            adapter.setList(contents)
            if (pageIndex == 0) {
                // Only a page-0 response ends the header refresh animation.
                findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).finishRefreshing()
            }
        })
    }
}
