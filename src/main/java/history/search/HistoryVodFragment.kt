/*
 * Shows a paged list of history records of one type and lets the user select and delete them in an
 * edit mode. A refresh sets pageIndex to 0 and requests page 0. Load-more increments pageIndex and
 * requests the next page until the page arithmetic reaches pageCount. showPage clears the list
 * when the page index is 0 and otherwise appends to it. After a delete, onDeleted drops the
 * selected rows locally, leaves edit mode and reloads from page 0. After each load, delete and
 * resume, the optional callback is told whether the adapter data is empty.
 */
package history.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.tellato.xmedia.elements.ElementRecordInfo
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.LiveActivity
import com.zalsaro.mobile.activity.SmallVideoDetailActivity
import com.zalsaro.mobile.activity.VodActivity
import com.zalsaro.mobile.mobile.me.favour.FavouritesActivity
import com.zalsaro.mobile.mobile.me.history.HistoryVodLiveAdapter
import com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout.SwipeRefreshLayout
import app.ui.list.CustomLoadMoreView2
import ui.base.BaseMvpFragment
import skin.SkinManager

class HistoryVodFragment : BaseMvpFragment<HistoryView, HistoryPresenter>(), HistoryView {

    private val pageSize = 20
    /**
     * Updated by every showPage call and compared against (pageIndex + 1) * pageSize to decide
     * whether another page is requested.
     */
    private var pageCount = 0
    /**
     * While this is 0, the next showPage replaces the list instead of appending to it.
     */
    private var pageIndex = 0

    /**
     * Passed to the adapter in initList, and each mutation is followed by notifyDataSetChanged.
     * Item clicks index this list by adapter position.
     */
    private lateinit var dataList: ArrayList<ElementRecordInfo>
    private lateinit var videoAdapter: HistoryVodLiveAdapter

    /**
     * Defaults to "vod" unless the "type" argument overrides it. It is sent to the presenter and
     * picks VodActivity or LiveActivity on click.
     */
    private var type: String = "vod"

    private var editMode = false

    /**
     * Receives true when the adapter's data is null or empty.
     */
    private var callback: ((Boolean) -> Unit)? = null

    companion object {
        fun newInstance(type: String): HistoryVodFragment =
            HistoryVodFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                }
            }
    }

    override fun createPresenter() = HistoryPresenter(context)

    override fun createViewLayoutId() = R.layout.fragment_search_result_video

    override fun initView() {
        super.initView()
        // The type must be read before initList, because the adapter is constructed with it.
        arguments?.let { bundle ->
            bundle.getString("type")?.let {
                type = it
            }
        }
        initList()
        requireView().findViewById<TextView>(R.id.tv_all).setOnClickListener {
            onSelectAllClick(it)
        }
        requireView().findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            onDeleteClick(it)
        }
        // Called after initList, so the refresh listener registered there is already in place.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.startRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Requires initView to have run, because videoAdapter is lateinit.
        callback?.invoke(videoAdapter.data.isNullOrEmpty()) // 是否列表为空
    }

    fun initList() {
        dataList = ArrayList()
        videoAdapter = HistoryVodLiveAdapter(R.layout.item_search_result_video, dataList, type)
        videoAdapter.setEmptyView(R.layout.empty_recycler_view_layout)
        videoAdapter.initSelectState()
        videoAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        videoAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView2()
        val layoutStrategy = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = layoutStrategy
            adapter = videoAdapter
        }
        // The same swipe_refresh view is looked up both as SwipeRefreshLayout and as
        // TwinklingRefreshLayout to reach each class's methods.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.apply {
            enableFootView()
        }
        requireView().findViewById<TwinklingRefreshLayout>(R.id.swipe_refresh)?.apply {
            setOnRefreshListener(object : RefreshListenerAdapter() {
                override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                    // With pageSize 20 and pageCount 35: at pageIndex 0, 20 >= 35 is false, so
                    // page 1 is requested. At pageIndex 1, 40 >= 35 is true, so loading just
                    // finishes.
                    if ((pageIndex + 1) * pageSize >= pageCount) {
                        view?.findViewById<TwinklingRefreshLayout>(R.id.swipe_refresh)?.finishLoadmore()
                    } else {
                        pageIndex += 1
                        presenter.loadPage(type, pageIndex)
                    }
                }
                override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                    pageIndex = 0
                    presenter.loadPage(type, pageIndex)
                }
            })
        }
    }

    /**
     * In edit mode a row tap toggles its checkbox. Otherwise the "news" skin opens
     * SmallVideoDetailActivity with assetId, "vod" opens VodActivity with contentId, and any other
     * type opens LiveActivity with channelId and scheduleId.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (videoAdapter.isEditMode()) {
            view.findViewById<CheckBox>(R.id.checkbox).performClick()
        } else if (SkinManager.getInstance().getSkinName() == "news") {
            val mBundle = Bundle()
            mBundle.putString("video_id", dataList[position].assetId)
            context?.let {
                val intent = Intent(it, SmallVideoDetailActivity::class.java)
                intent.putExtras(mBundle)
                it.startActivity(intent)
            }
        } else {
            if (type == "vod") {
                context?.let { VodActivity.launch(it, dataList[position].contentId, "0", ) }
            } else {
                context?.let { LiveActivity.launch(it, dataList[position].channelId, dataList[position].scheduleId) }
            }
        }
    }

    private fun onSelectAllClick(view: View) {
        videoAdapter.toggleSelectAll()
    }

    /**
     * The delete request covers only the items currently selected in the adapter.
     */
    private fun onDeleteClick(view: View) {
        // 通知Presenter执行删除操作
        presenter.deleteHistory(type, videoAdapter.getSelectedIds())
    }

    /**
     * Keeps the bottom menu, the host activity's cancel button and the adapter's edit state in
     * step with editMode.
     */
    fun toggleEditMode() {
        editMode = !editMode
        if (editMode) {
            requireView().findViewById<LinearLayout>(R.id.bottom_menu).visibility = View.VISIBLE
            updateActivityEditMode(true)
        } else {
            requireView().findViewById<LinearLayout>(R.id.bottom_menu).visibility = View.GONE
            updateActivityEditMode(false)
        }
        videoAdapter.setEditMode(editMode)
        videoAdapter.notifyDataSetChanged()
    }

    // 返回底部菜单是否被隐藏
    fun hideBottomMenu(): Boolean {
        // Resets the same state as turning edit mode off in toggleEditMode, but only when the menu
        // is showing.
        if (requireView().findViewById<LinearLayout>(R.id.bottom_menu).visibility == View.VISIBLE) {
            requireView().findViewById<LinearLayout>(R.id.bottom_menu).visibility = View.GONE
            editMode = false
            videoAdapter.setEditMode(false)
            videoAdapter.notifyDataSetChanged()
            updateActivityEditMode(false)
            return true
        }
        return false
    }

    fun setCallback(callback: (Boolean) -> Unit) {
        this.callback = callback
    }

    /**
     * The as cast throws ClassCastException unless the host activity is a FavouritesActivity.
     */
    fun updateActivityEditMode(editMode: Boolean) {
        (activity as FavouritesActivity).updateCancelButton(editMode)
    }

    override fun showPage(contents: ArrayList<ElementRecordInfo>, pageCount: Int) {
        this.pageCount = pageCount
        // The list is cleared only for page 0, so a refresh starts from an empty list while later
        // pages accumulate.
        if (pageIndex == 0) {
            dataList.clear()
            view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.finishRefreshing()
        }
        // finishLoadmore runs for every page, including page 0 and empty pages.
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.finishLoadmore()
        // An empty page shows the no-data footer, notifies the adapter and invokes the callback
        // before returning.
        if (contents.isEmpty()) {
            requireView().findViewById<View>(R.id.more_no_data).visible()
            videoAdapter.notifyDataSetChanged()
            callback?.invoke(videoAdapter.data.isNullOrEmpty()) // 是否列表为空
            return
        }
        // Rows are appended after the clear above, so page 0 ends up holding only its own
        // contents.
        dataList.addAll(contents)
        videoAdapter.notifyDataSetChanged()

        callback?.invoke(videoAdapter.data.isNullOrEmpty()) // 是否列表为空
    }

    override fun onDeleted() {
        // Selected rows are removed locally first, so the list updates before the reload below
        // returns.
        dataList.removeAll(videoAdapter.getSelectedItems())
        videoAdapter.notifyDataSetChanged()
        callback?.invoke(videoAdapter.data.isNullOrEmpty()) // 是否列表为空
        hideBottomMenu()

        // The reload starts at page 0, so showPage replaces the list with the server's state after
        // the delete.
        pageIndex = 0
        presenter.loadPage(type, pageIndex)
    }
}
