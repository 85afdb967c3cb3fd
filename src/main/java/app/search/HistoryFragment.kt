/*
 * Lists one type of the user's favourites in a six-column grid fed by HistoryViewModel, and lets
 * the host drive edit mode through the public methods. A fetch runs when observation starts, on
 * pull-to-refresh and after a successful delete. Each result replaces the whole list and tells the
 * host whether the list is empty. Deleting sends the ticked ids and leaves edit mode at once,
 * without waiting for the server.
 */
package app.search

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.RefreshListBinding
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.activity.TabletVodDetailsActivity
import com.zalsaro.adapter.vod.FavouritesAdapter
import com.zalsaro.home.R
import com.zalsaro.network.viewModel.HistoryViewModel

/**
 * One page of the favourites screen: the user's favourites of one type, with edit mode (tick,
 * select all, delete).
 */
class HistoryFragment : ViewCacheFragment<HistoryViewModel, RefreshListBinding>() {

    companion object {
        /**
         * The type goes through the arguments Bundle so it survives the system rebuilding the
         * fragment; without it the page falls back to "vod".
         */
        fun newInstance(type: String): HistoryFragment = HistoryFragment().apply {
            arguments = Bundle().apply { putString("type", type) }
        }
    }

    private val adapter = FavouritesAdapter()
    private var resultCallback: ((Boolean) -> Unit)? = null
    private val type: String get() = arguments?.getString("type") ?: "vod"

    /**
     * Called with true when there is nothing to edit (the list is empty).
     */
    fun setResultCallback(callback: (Boolean) -> Unit) {
        resultCallback = callback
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
            if (!adapter.editMode) {
                val item = adapter.data[position]
                // A play sort that is not a number opens the details with 0.
                TabletVodDetailsActivity.start(context, item.contentId, item.playSort.toIntOrNull() ?: 0)
            }
        }
        dataBinding.swipeRefreshLayout.setEnableLoadmore(false)
        dataBinding.swipeRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                viewModel.fetchFavorites(type, 0, 100)
            }
        })
    }

    override fun startObserve() {
        viewModel.getFavorites().observe(viewLifecycleOwner) {
            dataBinding.swipeRefreshLayout.finishRefreshing()
            adapter.setList(it.contents)
            // This runs on every list update, so a callback set after the first result hears only
            // later ones.
            resultCallback?.invoke(it.contents.isEmpty())
        }
        viewModel.getFavoritesDeleteResult().observe(viewLifecycleOwner) {
            // Any other result code leaves the current list as it is.
            if (it.resultCode == 0) viewModel.fetchFavorites(type, 0, 100)
        }
        viewModel.fetchFavorites(type, 0, 100)
    }

    /** Enters edit mode with nothing ticked. */
    fun cancelEdit() = adapter.enterEditMode()

    /** Deletes the ticked favourites and leaves edit mode. */
    fun deleteSelected() {
        val ids = adapter.getSelectedIdsString()
        // With nothing ticked no request is sent, but edit mode is still left.
        if (ids.isNotEmpty()) viewModel.deleteFavorites(ids, type)
        adapter.exitEditMode()
    }

    fun selectAll() = adapter.toggleSelectAll()

    /** Leaves edit mode. */
    fun showEmptyState() = adapter.exitEditMode()
}
