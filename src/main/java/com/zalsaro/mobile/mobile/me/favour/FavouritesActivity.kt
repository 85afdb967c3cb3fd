/*
 * Shows favourites in two tabs, each a HistoryVodFragment created with "vod" or "live", paged
 * through a ViewPager that is tied to the tab bar. Both fragments report through a callback
 * whether their list is empty, which shows or hides the cancel button. Clicking that button
 * toggles edit mode on the fragment on screen. The cancel text also serves as a mode flag: when it
 * is empty, back closes the screen; otherwise back and tab changes call hideBottomMenu on the
 * affected fragment.
 */
package com.zalsaro.mobile.mobile.me.favour

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import app.search3.DatePagerAdapter
import com.google.android.material.tabs.TabLayout
import com.zalsaro.common.views.viewExpand.drawableNull
import com.zalsaro.mobile.R
import com.zalsaro.mobile.player.base.BaseActivity
import history.search.HistoryPresenter
import history.search.HistoryView
import history.search.HistoryVodFragment
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.zalsaro.common.views.SuperTabLayoutView

class FavouritesActivity : BaseActivity<HistoryView, HistoryPresenter>() {
    /**
     * Each getter calls findViewById on every access, so these views can be used only once the
     * content view is in place.
     */
    private val view_pager: ViewPager get() = findViewById(R.id.view_pager)
    private val tab_layout: SuperTabLayoutView get() = findViewById(R.id.tab_layout)
    private val cancel: TextView get() = findViewById(R.id.cancel)
    private lateinit var titleList: ArrayList<String>
    private lateinit var fragmentList: ArrayList<Fragment>
    private lateinit var homepageAdapter: DatePagerAdapter

    override fun createPresenter(): HistoryPresenter {
        return HistoryPresenter(this)
    }

    override fun provideContentViewId(): Int = R.layout.news_person_center_activity_history

    fun initFragments() {
        val defaultFragment: HistoryVodFragment =
            HistoryVodFragment.newInstance("vod")
        val secondFragment: HistoryVodFragment =
            HistoryVodFragment.newInstance("live")
        // Titles and fragments are added in pairs, so the same index both names and holds each
        // tab.
        titleList.add(getString(R.string.search_category_vod_all_caps))
        fragmentList.add(defaultFragment)
        titleList.add(getString(R.string.search_category_live_all_caps))
        fragmentList.add(secondFragment)
        // A local function lets both fragments share one callback that hides cancel while the list is empty.
        fun onListEmptyChanged(isEmpty:Boolean) {
            updateCancelVisibility(isEmpty)
        }
       defaultFragment.setCallback(::onListEmptyChanged)
       secondFragment.setCallback(::onListEmptyChanged)
    }

    fun setupViewPager() {
        // Both lists are created here, before initFragments fills them, because they are lateinit
        // and the adapter is built from them.
        titleList = ArrayList()
        fragmentList = ArrayList()
        initFragments()
        homepageAdapter = DatePagerAdapter(supportFragmentManager, fragmentList, titleList)
        view_pager.adapter = homepageAdapter
        tab_layout.setupWithViewPager(view_pager)
        tab_layout.bindData(this, true)
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {


            }

            // Leaving a tab hides the bottom menu of that tab's fragment.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.position?.let {
                    if(fragmentList[it] is HistoryVodFragment){
                        (fragmentList[it] as HistoryVodFragment).hideBottomMenu()
                    }
                }
            }
        })
    }

    fun updateCancelVisibility(isEmpty: Boolean) {
        if (isEmpty) {
            cancel.visibility = View.GONE
        } else {
            cancel.visibility = View.VISIBLE
        }
    }
    /**
     * Outside edit mode the button shows only the delete icon with empty text. In edit mode it
     * shows the cancel text with no icon. onKeyDown reads the empty text to tell the two modes
     * apart.
     */
    fun updateCancelButton(isEditMode: Boolean){
        if (!isEditMode) {
            cancel.text = ""
            cancel.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(R.drawable.me_main_recording_del, null),
                null,
                null,
                null
            )
        } else {
            cancel.setText(R.string.dialog_cancel)
            cancel.drawableNull()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(getString(R.string.favourites))
        setupViewPager()
        cancel.setOnClickListener {
            // 获取当前显示的Fragment
            val currentItem = view_pager.getCurrentItem()
            val currentFragment = fragmentList.get(currentItem)

            // 确认是HistoryVodFragment类型
            if (currentFragment is HistoryVodFragment) {
                currentFragment.toggleEditMode()
            }
        }
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?,
    ): Boolean {
        // Back is always consumed here. With empty cancel text the activity finishes; otherwise
        // only the selected tab's bottom menu is hidden and the screen stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (cancel.text.isEmpty()) {
                finish()
            } else {
                val index = tab_layout.selectedTabPosition
                if (fragmentList[index] is HistoryVodFragment) {
                    (fragmentList[index] as HistoryVodFragment).hideBottomMenu()
                }
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
