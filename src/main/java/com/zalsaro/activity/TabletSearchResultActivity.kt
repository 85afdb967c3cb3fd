/*
 * Runs a tablet search screen with one results tab and a list of popular tags. A search starts in
 * three ways: a keyword from the launch intent, a tap on a popular tag, or typing followed by a
 * one-second pause that the handler turns into a delayed call. Each of these ends in
 * performSearch, which calls setupContent on the fragment of the current pager page. onCreate asks
 * the view model for popular tags, and startObserve passes them to the tag list and to the label
 * store that taps read from.
 */
package com.zalsaro.activity

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalsaro.adapter.search.PopularAdapter
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.home.R
import com.zalsaro.network.bean.search.PopularTagData
import com.zalsaro.network.viewModel.SearchViewModel
import app.databinding.RefreshListBinding2
import app.databinding.SearchTabBinding
import ui.payment.TabPagerAdapter
import app.search.SearchResultFragment
import app.search.ViewCacheFragment

class TabletSearchResultActivity : BaseVMActivity<SearchViewModel, SearchTabBinding>() {

    override fun provideContentViewId(): Int = R.layout.tablet_activity_search_result
    override fun initVM() = SearchViewModel()

    /**
     * Set only from the intent extra or a tapped tag. Typing does not change it.
     */
    private var keyword = ""
    private lateinit var titleList: MutableList<String>
    private lateinit var fragmentList: MutableList<ViewCacheFragment<SearchViewModel, RefreshListBinding2>>
    /**
     * Labels received so far. A tag tap reads the entry at the tapped adapter position.
     */
    private var labels: MutableList<PopularTagData.Label> = mutableListOf()
    private var pagerAdapter: TabPagerAdapter? = null
    // Message 1001 runs the delayed search after typing
    private var handler = Handler { msg ->
        when (msg.what) {
            1001 -> {
                performSearch()
            }
        }
        // Returning true marks the message as handled.
        true
    }
    private var adapter: PopularAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A results page the system rebuilt is dropped: setupViewPager makes the one this screen
        // holds.
        supportFragmentManager.run { beginTransaction().apply { fragments.filterIsInstance<SearchResultFragment>().forEach { remove(it) } }.commitNow() }

        // The pager is built before applyIntentKeyword runs, because performSearch reads
        // fragmentList, a lateinit that throws if it is not yet set. The text watcher is attached
        // first as well, so the setText from the intent keyword queues a delayed search that
        // performSearch then cancels, which leaves exactly one search.
        initViews()
        setupSearchInput()
        applyIntentKeyword()

        viewModel.fetchSearchPopular()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a queued search so that performSearch cannot run after the activity is destroyed.
        handler.removeMessages(1001)
    }

    private fun initViews() {
        setupPopularList()
        setupViewPager()
    }

    private fun setupSearchInput() {
        dataBinding.navBack.setOnClickListener { finish() }

        dataBinding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Text made only of whitespace, such as "  ", neither queues a search nor cancels
                // one that is already queued.
                if (dataBinding.searchEditText.text.trim().isNotEmpty()) {
                    // Each edit replaces the pending search, so only the text left after a 1-s
                    // pause is searched.
                    handler.removeMessages(1001)
                    handler.sendEmptyMessageDelayed(1001, 1000)
                }
            }
        })
    }

    private fun setupPopularList() {
        dataBinding.popularList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = PopularAdapter()
        dataBinding.popularList.adapter = adapter
        adapter?.setOnItemClickListener { adapter, view, position ->
            onPopularItemClick(adapter, view, position)
        }
    }

    override fun startObserve() {
        viewModel.popularTags.observe(this, { data ->
            showPopularTags(data)
        })
    }

    /**
     * Adds a single tab, the "vod" results, so the current item is always 0 and performSearch
     * always reaches that fragment.
     */
    private fun setupViewPager() {
        titleList = ArrayList()
        fragmentList = ArrayList()
        titleList.add(getString(R.string.search_vod))
        fragmentList.add(SearchResultFragment("vod"))
        pagerAdapter = TabPagerAdapter(supportFragmentManager, fragmentList, titleList)
        dataBinding.viewPager.adapter = pagerAdapter
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager)
        dataBinding.tabLayout.bindData(this, true)
    }

    private fun applyIntentKeyword() {
        // With no extra there is no focus and no search. An empty extra only focuses the field.
        // Any other word fills the field, puts the cursor at its end and searches at once.
        val word = intent.getStringExtra("key_word") ?: return
        if (word.isEmpty()) { dataBinding.searchEditText.requestFocus(); return }
        keyword = word
        dataBinding.searchEditText.setText(keyword)
        dataBinding.searchEditText.setSelection(keyword.length)
        dataBinding.searchEditText.requestFocus()
        performSearch()
    }

    private fun onPopularItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        keyword = labels[position].labelName
        dataBinding.searchEditText.setText(keyword)
        dataBinding.searchEditText.setSelection(keyword.length)
        dataBinding.searchEditText.requestFocus()
        performSearch()
    }

    fun getSearchText() = dataBinding.searchEditText.text.toString()

    private fun performSearch() {
        // Cancels any search still queued from typing so the same text is not searched twice.
        handler.removeMessages(1001)
        val fragment = fragmentList[dataBinding.viewPager.currentItem]
        fragment?.setupContent()
    }

    private fun showPopularTags(data: PopularTagData) {
        // Null or empty labels leave the title's visibility unchanged and add nothing.
        if (!data.labels.isNullOrEmpty()) {
            dataBinding.popularTitle.visibility = View.VISIBLE
            labels.addAll(data.labels)
            adapter?.setList(data.labels)
        }
    }

    companion object
}
