/*
 * Lists one type of the user's watch history in a six-column grid fed by HistoryViewModel,
 * following the same flow as HistoryFragment but with the play history calls. The list is fetched
 * when observation starts, on pull-to-refresh and after a delete that returns result code 0. Each
 * result replaces the list and reports to the callback whether it is empty. The host drives edit
 * mode through the public methods, and deleting leaves edit mode before the server answers.
 */
package app.search

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.RefreshListBinding
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.activity.TabletVodDetailsActivity
import com.zalsaro.adapter.vod.WatchHistoryAdapter
import com.zalsaro.home.R
import com.zalsaro.network.viewModel.HistoryViewModel

/**
 * One page of the watch history screen: what the user watched of one type, with edit mode (tick,
 * select all, delete).
 */
class WatchHistoryFragment : ViewCacheFragment<HistoryViewModel, RefreshListBinding>() {

    companion object {
        fun create(type: String): WatchHistoryFragment = WatchHistoryFragment().apply {
            arguments = Bundle().apply { putString("type", type) }
        }
    }

    private val adapter = WatchHistoryAdapter()
    private var callback: ((Boolean) -> Unit)? = null
    /**
     * This is read from the arguments on each access, so it survives recreation; it is "vod" when
     * no type was passed.
     */
    private val type: String get() = arguments?.getString("type") ?: "vod"

    /**
     * Called with true when there is nothing to edit (the list is empty).
     */
    fun setCallback(callback: (Boolean) -> Unit) {
        this.callback = callback
    }

    override fun createViewLayoutId(): Int = R.layout.tablet_fragment_watch_history

    override fun initVM(): HistoryViewModel = HistoryViewModel()

    override fun initView() {
        setupContent()
    }

    override fun setupContent() {
        dataBinding.recyclerView.layoutManager = GridLayoutManager(context, 6)
        dataBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            if (!adapter.isEditMode()) {
                val item = adapter.data[position]
                TabletVodDetailsActivity.start(context, item.contentId, item.playSort.toIntOrNull() ?: 0)
            }
        }
        dataBinding.swipeRefreshLayout.setEnableLoadmore(false)
        dataBinding.swipeRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                // Unlike the favourites calls, the type comes last here. Load more is off and
                // every call passes 0 and 100, so this one page is the only one requested.
                viewModel.fetchPlayHistory(0, 100, type)
            }
        })
    }

    override fun startObserve() {
        viewModel.getWatchHistory().observe(viewLifecycleOwner) {
            dataBinding.swipeRefreshLayout.finishRefreshing()
            adapter.setList(it.contents)
            // This fires on every fetched result, including refreshes and reloads after a delete.
            callback?.invoke(it.contents.isEmpty())
        }
        viewModel.getPlayHistoryDeleteResult().observe(viewLifecycleOwner) {
            if (it.resultCode == 0) viewModel.fetchPlayHistory(0, 100, type)
        }
        viewModel.fetchPlayHistory(0, 100, type)
    }

    /** Enters edit mode with nothing ticked. */
    fun clearSelected() = adapter.startEditMode()

    /** Deletes the ticked records and leaves edit mode. */
    fun deleteSelected() {
        val ids = adapter.getSelectedIds()
        // Empty ids skip the request, and the list is reloaded only through the delete result
        // observer.
        if (ids.isNotEmpty()) viewModel.deletePlayHistory(ids, type)
        adapter.exitEditMode()
    }

    fun selectAll() = adapter.toggleSelectAll()

    /** Leaves edit mode. */
    fun refreshAdapter() = adapter.exitEditMode()
}
