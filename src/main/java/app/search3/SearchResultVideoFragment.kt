/*
 * Shows paged search results of one content type, vod or live, in a list with pull-to-refresh and
 * load-more. A refresh resets page to 0 and asks the presenter to search the current keyword. The
 * presenter answers through showResults or onListError, and both close the refresh and load-more
 * spinners. A page 0 answer replaces the list, later pages are appended, and the total in each
 * answer limits further load-more requests. Tapping a row reports it to the presenter and opens
 * the VOD screen or the live player for that row. The keyword is read by casting the host activity
 * to SearchResultActivity, so this fragment only works inside that activity.
 */
package app.search3

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.tellato.xmedia.elements.search.ElementSearchContent
import com.zalsaro.common.views.CustomLoadMoreView
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.LiveActivity
import com.zalsaro.mobile.activity.SearchResultActivity
import com.zalsaro.mobile.activity.VodActivity
import com.zalsaro.mobile.mobile.search.adapter.SearchSmallVideoAdapter
import com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout.SwipeRefreshLayout
import app.analytics.EventTracker
import ui.base.BaseMvpFragment2
import app.search2.SearchResultView
import app.search2.WeMediaSearchPresenter

class SearchResultVideoFragment : BaseMvpFragment2<SearchResultView, WeMediaSearchPresenter>(), SearchResultView {

    /**
     * Zero-based index of the page last requested. showResults treats 0 as a fresh search that
     * replaces the list.
     */
    private var page = 0
    private val pageSize = 20
    private var contentType = "vod" //vod or live

    /**
     * Hit count from the latest response, used by onLoadMore to decide whether another page
     * exists.
     */
    private var totalCount = 0
    private lateinit var dataList: ArrayList<ElementSearchContent>
    private lateinit var videoAdapter: SearchSmallVideoAdapter
    /**
     * Keyword of the last refresh, so onVisibleChange searches again only when the activity's text
     * has changed.
     */
    private var lastKeyword = ""

    companion object {
        fun newInstance(type: String): SearchResultVideoFragment {
            val fragment = SearchResultVideoFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createViewLayoutId(): Int {
        return R.layout.fragment_search_result_video
    }

    override fun initData() {
        super.initData()
        // contentType must be set before setupViews, because the adapter and the click handler
        // both read it there.
        if (arguments != null) {
            arguments?.getString("type")?.let {
                contentType = it
            }
        }
        setupViews()
    }

    override fun refreshData() {
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.startRefresh()
    }

    private fun getSearchKeyword(): String {
        return (activity as SearchResultActivity).getSearchText()
    }

    private fun setupViews() {
        dataList = ArrayList()
        videoAdapter = SearchSmallVideoAdapter(R.layout.item_search_result_video, dataList, contentType)
        videoAdapter.setOnItemClickListener { _, _, position ->
            presenter.reportSearchLog(contentType, getSearchKeyword(), dataList[position].assetId);
            if (contentType == "vod") {
                val bundle = Bundle()
                bundle.putString("contentId", dataList[position].id)
                EventTracker.logSearch(getSearchKeyword(), dataList[position].id, contentType)
                context?.let {
                    val intent = Intent(it, VodActivity::class.java)
                    intent.putExtras(bundle)
                    it.startActivity(intent)
                }
            } else {
                LiveActivity.launch(context!!, dataList[position].channelId, dataList[position].id)
            }
        }

        videoAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        val layoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = layoutManager
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.adapter = videoAdapter

        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).enableFootView()
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener(object : RefreshListenerAdapter() {

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                // With an empty keyword the spinner just stops, no search runs and the current
                // list stays as it is.
                if (getSearchKeyword().isEmpty()) {
                    view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).finishRefreshing()
                    return
                }
                page = 0
                presenter.search(getSearchKeyword(), contentType, page)
                lastKeyword = getSearchKeyword()

            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                // Example with pageSize 20 and totalCount 45: at page 0, 20 < 45 loads page 1; at
                // page 1, 40 < 45 loads page 2; at page 2, 60 >= 45 just stops the footer.
                if ((page + 1) * pageSize >= totalCount) {
                    view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).finishLoadmore()
                } else {
                    page++
                    presenter.search(getSearchKeyword(), contentType, page)
                }
            }
        })
    }

    override fun createPresenter(): WeMediaSearchPresenter {
        return WeMediaSearchPresenter(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onVisibleChange(visible: Boolean) {
        // Showing the page again with an unchanged or empty keyword skips the search, so the old
        // results stay.
        if (visible && lastKeyword != getSearchKeyword() && getSearchKeyword().isNotEmpty()) {
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).startRefresh()
        }
    }

    override fun showResults(contents: ArrayList<ElementSearchContent>, total: Int) {
        totalCount = total
        // A first page clears the old results even when it is empty, so a search with no hits
        // leaves the list blank instead of showing the previous keyword's items.
        if (page == 0) {
            this.dataList.clear()
            videoAdapter.notifyDataSetChanged()
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).finishRefreshing()
        }
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).finishLoadmore()
        if (contents.isEmpty()) {
            return
        }
        this.dataList.addAll(contents)
        videoAdapter.notifyDataSetChanged()

    }

    override fun onListError() {
        // A failed later page is asked for again by the next load more.
        if (page > 0) page--
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.finishRefreshing()
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.finishLoadmore()
    }

}
