/*
 * Lists events in a two-column grid, 15 per page, with pull-to-refresh and load-more. The refresh
 * listener and onListLoaded share page and totalCount. A refresh resets page to 0, and a page-0
 * result clears the adapter before adding rows, so refreshing replaces the list and loading more
 * appends to it. Each onResume starts a refresh, so the list reloads from the first page whenever
 * the screen returns. Tapping a row opens the details screen with that event's id and title.
 */
package com.zalsaro.event

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import app.databinding.AbstractRecyclerRefreshBinding
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.views.CustomLoadMoreView
import app.ui.list.GridSpacingDecoration
import com.zalsaro.home.R
import com.zalsaro.network.bean.event.EventListData
import com.zalsaro.network.viewModel.EventModel

class TabletEventListActivity : BaseVMActivity<EventModel, AbstractRecyclerRefreshBinding>() {

    private lateinit var adapter: TabletEventListAdapter

    /**
     * Zero-based page index sent to getEventList.
     */
    private var page = 0

    private val pageSize = 15
    /**
     * Set from every response and used to decide whether another page exists.
     */
    private var totalCount = 0

    override fun provideContentViewId(): Int = R.layout.tablet_activity_event_list

    override fun initVM(): EventModel = EventModel()

    private fun initRecyclerView() {
        adapter = TabletEventListAdapter()
        adapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        dataBinding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        dataBinding.recyclerView.addItemDecoration(GridSpacingDecoration(2, 24, false))

        dataBinding.recyclerView.adapter = adapter

        dataBinding.swipeRefresh.enableFootView()
        dataBinding.swipeRefresh.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(layout: TwinklingRefreshLayout?) {
                // (page + 1) * pageSize is where the next page starts. With totalCount 32 and page
                // 1, 30 < 32, so page 2 loads. At page 2, 45 >= 32, so loading stops.
                if ((page + 1) * pageSize >= totalCount) {
                    dataBinding.swipeRefresh.finishLoadmore()
                    return
                }
                page++
                viewModel.getEventList(page, pageSize)
            }

            override fun onRefresh(layout: TwinklingRefreshLayout?) {
                // Restarting at 0 makes onListLoaded clear the old rows when the result arrives.
                page = 0
                viewModel.getEventList(page, pageSize)
            }
        })

        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    override fun startObserve() {
        viewModel.run {
            getEventListLiveData().observe(this@TabletEventListActivity) {
                onListLoaded(it)
            }
        }
    }

    private fun onListLoaded(eventListData: EventListData) {
        totalCount = eventListData.totalCount
        // Clearing only for page 0 keeps earlier rows when later pages are appended.
        if (page == 0) {
            adapter.data.clear()
            adapter.notifyDataSetChanged()
            dataBinding.swipeRefresh.finishRefreshing()
        }
        // Called on every result, so the footer spinner also stops after a refresh.
        dataBinding.swipeRefresh.finishLoadmore()
        // An empty or null page adds nothing; after a refresh this leaves the list empty.
        if (eventListData.activities.isNullOrEmpty()) return
        adapter.addData(eventListData.activities)
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        positon: Int
    ) {
        // Reads the row from this.adapter by position, not from the lambda's adapter parameter.
        TabletEventDetailsActivity.launch(
            this,
            this.adapter.data[positon].activityId,
            this.adapter.data[positon].title
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initRecyclerView()
        initToolbar()
    }

    private fun initToolbar(){
        setToolbar(getString(R.string.event_list_title))
    }

    override fun onResume() {
        super.onResume()
        // Starting the refresh triggers onRefresh, which requests page 0.
        dataBinding.swipeRefresh.startRefresh()
    }

}
