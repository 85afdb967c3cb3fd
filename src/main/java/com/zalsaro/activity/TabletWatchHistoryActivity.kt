/*
 * Hosts the watch-history screen: a ViewPager of WatchHistoryFragment pages linked to a
 * SuperTabLayoutView, plus an edit bar. The bar switches between a normal mode, where only the
 * delete_function entry is shown, and an edit mode with the all and delete buttons. onCreate binds
 * the click handlers, then builds the pager from two parallel lists of titles and fragments. Every
 * button acts on the fragment at the pager's current item. The fragment's callback, tab changes
 * and Back all set the bar's mode through setDeleteMode.
 */
package com.zalsaro.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.databinding.AbstractManageTabPagerBinding
import app.search.WatchHistoryFragment
import com.google.android.material.tabs.TabLayout
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.views.SuperTabLayoutView
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.home.R
import com.zalsaro.network.viewModel.HistoryViewModel
import app.search3.DatePagerAdapter

class TabletWatchHistoryActivity : BaseVMActivity<HistoryViewModel, AbstractManageTabPagerBinding>() {
    private lateinit var historyAdapter: DatePagerAdapter
    /**
     * Titles and fragments are paired by index, and initFragments must fill both before the
     * adapter is built from them.
     */
    private lateinit var titleList: ArrayList<String>
    private lateinit var fragmentList: ArrayList<WatchHistoryFragment>
    override fun initVM(): HistoryViewModel {
        return HistoryViewModel()
    }

    override fun provideContentViewId(): Int {
        return R.layout.tablet_activity_watch_history
    }

    override fun startObserve() {
    }

    /**
     * Always hides the all and delete buttons; the flag only decides whether delete_function is
     * shown, so true leaves all three controls hidden and false restores normal mode.
     */
    fun setDeleteMode(isDeleteMode: Boolean = false) {
        findViewById<Button>(R.id.all).gone()
        findViewById<Button>(R.id.delete).gone()
        if (isDeleteMode){
            findViewById<TextView>(R.id.delete_function).gone()
        }else{
            findViewById<TextView>(R.id.delete_function).visible()
        }

    }

    private fun bindClickListeners() {
    // Entering edit mode: the current page first drops any earlier selection, then the edit
    // buttons replace the entry.
    findViewById<TextView>(R.id.delete_function).setOnClickListener {
            fragmentList.let { list ->
                val position = findViewById<ViewPager>(R.id.view_pager).currentItem
                list[position].clearSelected()
                resetEditButtons()
            }
        }
        findViewById<Button>(R.id.delete).setOnClickListener {
            fragmentList.let {
                val position = findViewById<ViewPager>(R.id.view_pager).currentItem
                // After the current page's deleteSelected call, the screen returns to normal mode
                // with the delete entry shown again.
                it[position].deleteSelected()
                setDeleteMode(false)
            }
        }
        // Selects every item on the current page only, and the bar stays in edit mode.
        findViewById<Button>(R.id.all).setOnClickListener {
            fragmentList.let {
                val position = findViewById<ViewPager>(R.id.view_pager).currentItem
                it[position].selectAll()
            }
        }
    }

    override fun onBackPressed() {


        // A visible delete_function means normal mode, so Back leaves the screen; otherwise it
        // only exits edit mode and refreshes the current page.
        if (findViewById<TextView>(R.id.delete_function).visibility==View.VISIBLE){
            super.onBackPressed()
        }else{
            setDeleteMode(false)
            fragmentList.let {
                val position = findViewById<ViewPager>(R.id.view_pager).currentItem
                it[position].refreshAdapter()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(getString(R.string.watch_history))
        // The listeners read fragmentList only when clicked, by which time setupViewPager below
        // has filled it.
        bindClickListeners()
        setupViewPager()
    }

    private fun setupViewPager() {
        titleList = ArrayList()
        fragmentList = ArrayList()

        initFragments()
        historyAdapter = DatePagerAdapter(supportFragmentManager, fragmentList, titleList)
        findViewById<ViewPager>(R.id.view_pager).adapter = historyAdapter

        val tabLayout = findViewById<SuperTabLayoutView>(R.id.tab_layout)
        tabLayout.setupWithViewPager(findViewById<ViewPager>(R.id.view_pager))
        tabLayout.bindData(this, true)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

            }

            // Leaving a tab ends edit mode and refreshes the page being left, so a selection does
            // not carry over to another page.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setDeleteMode(false)
                tab?.position?.let {
                    fragmentList[it].refreshAdapter()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    private fun initFragments() {
        titleList.add(getString(R.string.watch_history_vod))
        // Only one page is added, so the pager and tabs hold the single vod history; its callback
        // drives the edit bar through setDeleteMode.
        fragmentList.add(WatchHistoryFragment.create("vod").apply {
            setCallback {
                setDeleteMode(it)

            }
        })


    }

    private fun resetEditButtons() {
        findViewById<Button>(R.id.all).visible()
        findViewById<Button>(R.id.delete).visible()
        findViewById<TextView>(R.id.delete_function).gone()
    }

}
