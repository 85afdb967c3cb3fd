package app.search

import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.RefreshListBinding2
import com.zalsaro.activity.TabletSearchResultActivity
import com.zalsaro.activity.TabletVodDetailsActivity
import com.zalsaro.adapter.search.SearchVideoAdapter
import com.zalsaro.home.R
import com.zalsaro.network.viewModel.SearchViewModel

/**
 * One tab of the search results: the results of one type for the text of the host's search box.
 * The default type lets the system rebuild the page; TabletSearchResultActivity drops the rebuilt
 * one and makes its own.
 */
class SearchResultFragment(private val type: String = "") : ViewCacheFragment<SearchViewModel, RefreshListBinding2>() {

    private val adapter = SearchVideoAdapter()

    override fun createViewLayoutId(): Int = R.layout.tablet_fragment_search_result

    override fun initVM(): SearchViewModel = SearchViewModel()

    override fun initView() {
        dataBinding.refreshLayout.setEnableLoadmore(false)
        dataBinding.recyclerView.layoutManager = GridLayoutManager(context, 6)
        dataBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            TabletVodDetailsActivity.start(context, adapter.data[position].id, 0)
        }
        setupContent()
    }

    override fun startObserve() {
        viewModel.searchResult.observe(viewLifecycleOwner) { data ->
            adapter.setList(data.contents.filter { it.type == type }.flatMap { it.content })
        }
    }

    /**
     * Searches for the text of the host's search box; nothing is asked before this page has its
     * view.
     */
    override fun setupContent() {
        if (view == null) return
        val keyword = (activity as? TabletSearchResultActivity)?.getSearchText() ?: return
        if (keyword.isNotBlank()) viewModel.fetchSearchResult(keyword.trim(), type)
    }
}
