/*
 * Shows a paged list of play-history records of one type ("vod" unless the "type" argument says
 * otherwise), loads pages through the presenter and lets the user select and delete entries in an
 * edit mode. initView reads the type, builds the adapter over dataList and starts a refresh. The
 * refresh listener resets page to 0, and load more advances it; showPlayHistory or onListError
 * then handles the presenter's reply. page, total and dataList are shared by these callbacks, so
 * showPlayHistory relies on page still holding the value that made the request. Edit mode is kept
 * in step across editMode, the adapter and the host activity's cancel control, and emptyListener
 * hears whether the list is empty after loads, deletions and resumes.
 */
package app.history

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.base.BaseMvpFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.tellato.xmedia.elements.ElementRecordInfo
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.LiveActivity
import com.zalsaro.mobile.activity.VodActivity
import com.zalsaro.mobile.mobile.me.history.HistoryActivity
import com.zalsaro.mobile.mobile.me.history.HistoryVodLiveAdapter
import com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout.SwipeRefreshLayout

class SearchResultVideoFragment : BaseMvpFragment<PlayHistoryView, PlayHistoryPresenter>(), PlayHistoryView {

    /**
     * Zero-based index of the last page requested; 0 means the next result replaces the list
     * instead of being appended.
     */
    private var page = 0
    /**
     * Record count reported by the last showPlayHistory, used only to decide when load more stops.
     */
    private var total = 0
    private var type: String = "vod"
    private val pageSize = 20
    var emptyListener: ((isEmpty: Boolean)->Unit)? = null

    /**
     * The same list object is handed to the adapter in initRecyclerView, so changes here show up
     * in the adapter after notifyDataSetChanged.
     */
    private lateinit var dataList: ArrayList<ElementRecordInfo>
    private lateinit var videoAdapter: HistoryVodLiveAdapter
    private var editMode = false

    override fun initView() {
        super.initView()
        // The type must be read before initRecyclerView because the adapter is built with it; a
        // missing argument keeps "vod".
        arguments?.let {
            it.getString("type")?.let { value -> type = value }
        }
        initRecyclerView()
        requireView().findViewById<TextView>(R.id.tv_all).setOnClickListener {
            onSelectAllClick(it)
        }
        requireView().findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            onDeleteClick(it)
        }
        // Runs after initRecyclerView so the refresh listener is already installed when the first
        // refresh starts.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).startRefresh()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // In edit mode a row tap toggles that row's checkbox instead of opening the content.
        if (videoAdapter.isEditMode()) {
            view.findViewById<CheckBox>(R.id.checkbox).performClick()
        } else {
            if (type == "vod") {
                val bundle = Bundle()
                bundle.putString("contentId", dataList[position].contentId)
                context?.let {
                    val intent = Intent(context, VodActivity::class.java)
                    intent.putExtras(bundle)
                    it.startActivity(intent)
                }
            } else {
                // Any type other than "vod" is treated as live and opened with the record's
                // channel and schedule ids.
                LiveActivity.launch(context!!, dataList[position].channelId, dataList[position].scheduleId)
            }
        }
    }

    private fun onSelectAllClick(view: View) {
        videoAdapter.toggleSelectAll()
    }

    private fun onDeleteClick(view: View) {
        // Rows leave the list only when the presenter calls onHistoryDeleted.
        presenter.deletePlayHistory(type, videoAdapter.getSelectedIds())
    }

    fun initRecyclerView() {
        dataList = ArrayList()
        videoAdapter = HistoryVodLiveAdapter(R.layout.item_search_result_video, dataList, type)
        videoAdapter.setEmptyView(R.layout.empty_recycler_view_layout)
        videoAdapter.initSelectState()
        videoAdapter.setOnItemClickListener{adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = videoAdapter
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
            .apply {
                enableFootView()
                setOnRefreshListener(object : RefreshListenerAdapter() {
                    // Example: with pageSize 20 and total 45, page 1 gives (1+1)*20 = 40 < 45, so
                    // page 2 is requested; at page 2, 60 >= 45 and loading ends.
                    override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                        // Stop when every page up to the reported total has been loaded
                        if ((page + 1) * pageSize >= total) {
                            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).finishLoadmore()
                        } else {
                            // page is advanced before the request so the reply is appended;
                            // onListError steps it back.
                            page += 1
                            presenter.loadPlayHistory(type, page)
                        }
                    }

                    override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                        // Resetting page to 0 makes showPlayHistory clear dataList when the reply
                        // arrives.
                        page = 0
                        presenter.loadPlayHistory(type, page)
                    }
                })
            }
    }

    /**
     * Shows or hides the delete menu and the activity's cancel control together, then redraws
     * every row so the checkboxes follow the mode.
     */
    fun toggleEditMode() {
        editMode = !editMode
        if (editMode) {
            requireView().findViewById<LinearLayout>(R.id.bottom_menu).visibility = View.VISIBLE
            setActivityEditMode(true)
        } else {
            requireView().findViewById<LinearLayout>(R.id.bottom_menu).visibility = View.GONE
            setActivityEditMode(false)
        }
        videoAdapter.setEditMode(editMode)
        videoAdapter.notifyDataSetChanged()
    }

    /**
     * Returns true only when the menu was visible and edit mode has just been left; the return
     * inside apply exits the whole function with false.
     */
    fun hideBottomMenu(): Boolean =
        requireView().findViewById<LinearLayout>(R.id.bottom_menu).apply {
            if (visibility == View.VISIBLE) {
                visibility = View.GONE
                editMode = false
                videoAdapter.setEditMode(false)
                setActivityEditMode(false)
            } else {
                return false
            }
        }.let {
            true
        }

    /**
     * Requires the host to be HistoryActivity; any other host makes the cast throw
     * ClassCastException.
     */
    fun setActivityEditMode(editMode: Boolean) {
        (activity as HistoryActivity).setCancelVisible(editMode)
    }

    override fun createPresenter(): PlayHistoryPresenter = PlayHistoryPresenter(requireContext())

    override fun createViewLayoutId(): Int = R.layout.fragment_search_result_video

    override fun onHistoryDeleted() {
        // Removes the rows the adapter reports as selected, then leaves edit mode through
        // hideBottomMenu.
        dataList.removeAll(videoAdapter.getSelectedItems())
        videoAdapter.notifyDataSetChanged()
        emptyListener?.invoke(videoAdapter.data.isNullOrEmpty())
        hideBottomMenu()
    }

    override fun onResume() {
        super.onResume()
        // Reports emptiness again each time the fragment returns to the foreground.
        emptyListener?.invoke(videoAdapter.data.isNullOrEmpty())
    }

    override fun showPlayHistory(contents: ArrayList<ElementRecordInfo>, total: Int) {
        this.total = total
        // Only the first page replaces the list and ends the refresh spinner; every reply ends the
        // load-more footer.
        if (page == 0) {
            dataList.clear()
            view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.finishRefreshing()
        }
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.finishLoadmore()
        // An empty later page returns before the adapter is notified or emptyListener is called.
        if (contents.isEmpty() && page != 0) return
        this.dataList.addAll(contents)
        videoAdapter.notifyDataSetChanged()
        emptyListener?.invoke(videoAdapter.data.isNullOrEmpty())
    }

    override fun onListError() {
        // A failed later page is asked for again by the next load more.
        if (page > 0) page -= 1
        // Both indicators are stopped because the failed request may have come from a refresh or
        // from load more.
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.finishRefreshing()
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.finishLoadmore()
    }

    companion object {
        fun newInstance(type: String): SearchResultVideoFragment {
            val bundle = Bundle()
            bundle.putString("type", type)
            val fragment = SearchResultVideoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
