/*
 * Favourites screen: a tabbed pager of HistoryFragment pages with a bar of controls made of the
 * delete label, select-all and delete. Only one "vod" page is built here. The activity switches
 * the visibility of the bar's controls, and the fragments report changes through their result
 * callback. While select-all and delete are showing, the back key first returns the bar to its
 * label-only state and only then closes the screen.
 */
package com.zalsaro.activity

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.home.R
import com.zalsaro.network.viewModel.HistoryViewModel
import app.search.HistoryFragment
import app.databinding.AbstractManageTabBinding
import app.search3.DatePagerAdapter

/**
 * 收藏
 */
class TabletFavouritesActivity : BaseVMActivity<HistoryViewModel, AbstractManageTabBinding>() {
    /**
     * fragmentList and titleList are filled together in initFragments, so an index in either
     * matches a pager position.
     */
    private lateinit var fragmentList: ArrayList<HistoryFragment>
    private lateinit var titleList: ArrayList<String>
    private lateinit var historyAdapter: DatePagerAdapter

    override fun provideContentViewId(): Int = R.layout.tablet_activity_favourites
    override fun initVM(): HistoryViewModel = HistoryViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbar(getString(R.string.favourites))
        bindClickListeners()
        setupViewPager()
    }

    override fun startObserve() {
    }

    private fun bindClickListeners() {
        // Tapping the label calls the current page's cancelEdit, then shows select-all and delete
        // and hides the label.
        dataBinding.deleteFunctionLabel.setOnClickListener {
            fragmentList[dataBinding.viewPager.currentItem].cancelEdit()
            showNormalActions()
        }

        dataBinding.deleteButton.setOnClickListener {
            // 删除数据
            fragmentList[dataBinding.viewPager.currentItem].deleteSelected()
            // After deleting, the bar goes back to showing only the label.
            setEditMode(false)
        }

        dataBinding.allButton.setOnClickListener {
            // 全选
            fragmentList[dataBinding.viewPager.currentItem].selectAll()
        }
    }

    private fun setupViewPager() {
        titleList = ArrayList()
        fragmentList = ArrayList()

        initFragments()

        historyAdapter = DatePagerAdapter(supportFragmentManager, fragmentList, titleList)
        dataBinding.viewPager.adapter = historyAdapter

       dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager)
      dataBinding.tabLayout.bindData(this, true)
      // The tab layout is attached to the pager before the selection listener is added.
      dataBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {

            }

            // Leaving a tab resets the bar and calls showEmptyState on the page being left, found
            // by its tab position.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setEditMode(false)
                tab?.let { fragmentList[it.position].showEmptyState() }
            }
        })
    }

    private fun initFragments() {
        titleList.add(getString(R.string.watch_history_vod))
        val vodHistoryFragment = HistoryFragment.newInstance("vod")
        // The fragment's callback value goes to setEditMode: true hides all three controls, and
        // false leaves only the label visible.
        vodHistoryFragment.setResultCallback {
            setEditMode(it)
        }
        fragmentList.add(vodHistoryFragment)
    }

    /**
     * Always hides select-all and delete; the label is hidden when isEdit is true and shown when
     * it is false.
     */
    fun setEditMode(isEdit: Boolean = false) {
        dataBinding.allButton.gone()
        dataBinding.deleteButton.gone()
        if (isEdit) {
            dataBinding.deleteFunctionLabel.gone()
        } else {
            dataBinding.deleteFunctionLabel.visible()
        }
    }

    fun showNormalActions() {
        dataBinding.allButton.visible()
        dataBinding.deleteButton.visible()
        dataBinding.deleteFunctionLabel.gone()
    }

    override fun onBackPressed() {
        // A visible label means the bar is already in its normal state, so back closes the screen;
        // otherwise back resets the bar and the current page.
        if (dataBinding.deleteFunctionLabel.visibility == View.VISIBLE) {
            super.onBackPressed()
        } else {
            setEditMode(false)
            fragmentList[dataBinding.viewPager.currentItem].showEmptyState()
        }
    }
}
