/*
 * Lists events page by page with pull-to-refresh and load-more. Every onResume starts a refresh,
 * which resets page to 0 and requests the first page. Load-more moves to the next page only while
 * earlier pages have not covered totalCount. Each response updates totalCount, clears the adapter
 * when page is 0, and appends the returned activities. Tapping a row opens EventDetailsActivity
 * for that item's activityId.
 */
package com.zalsaro.mobile.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.screens.SwipeListBaseBinding
import app.ui.list.CustomLoadMoreView2
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.mobile.R
import com.zalsaro.mobile.mobile.event.EventListAdapter
import com.zalsaro.network.viewModel.EventModel

class EventListActivity : BaseVMActivity<EventModel, SwipeListBaseBinding>()
{
    /**
     * Page indices start at 0, and 15 is both the request size and the step used to decide whether
     * more pages remain.
     */
    private val pageSize = 15
    private var page = 0
    private var totalCount = 0
    private lateinit var adapter: EventListAdapter

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        initList()
        initToolbar()
    }

    override fun onResume()
    {
        super.onResume()
        // This runs on every return to the screen, so the list is reloaded from page 0 each time,
        // not only on first launch.
        dataBinding.swipeRefresh.startRefresh()
    }

    override fun initVM(): EventModel
    {
        return EventModel()
    }

    override fun provideContentViewId(): Int
    {
        return R.layout.activity_event_list
    }

    override fun startObserve()
    {
        viewModel.getEventListLiveData().observe(this) {
            totalCount = it.totalCount

            // A page 0 response is a refresh, so the old items are dropped before the new ones are
            // appended; later pages only append.
            if (page == 0)
            {
                adapter.data.clear()
                adapter.notifyDataSetChanged()
                dataBinding.swipeRefresh.finishRefreshing()
            }

            // Finishing load-more unconditionally also clears the footer spinner left by a
            // refresh.
            dataBinding.swipeRefresh.finishLoadmore()

            if (!it.activities.isNullOrEmpty())
                adapter.addData(it.activities)
        }
    }

    private fun initToolbar()
    {
        setToolbar(getString(R.string.event_list_title))
    }

    private fun initList()
    {
        adapter = EventListAdapter()
        adapter.loadMoreModule.loadMoreView = CustomLoadMoreView2()
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        dataBinding.recyclerView.adapter = adapter

        dataBinding.swipeRefresh.enableFootView()
        dataBinding.swipeRefresh.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                // With totalCount 30, after page 0 the check is 1*15=15<30, so page 1 is
                // requested; after that it is 2*15=30>=30, so loading stops. While totalCount is
                // still 0, load-more stops at once.
                if ((page + 1) * pageSize >= totalCount) {
                    dataBinding.swipeRefresh.finishLoadmore()
                } else {
                    ++page
                    viewModel.getEventList(page, pageSize)
                }
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                page = 0
                viewModel.getEventList(page, pageSize)
            }
        })

        adapter.setOnItemClickListener {
            _, _, i ->
            val item = adapter.data[i]
            EventDetailsActivity.start(this, item.activityId)
        }
    }
}
