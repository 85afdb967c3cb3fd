/*
 * Shows the watch-history screen as a pager with two tabs, on-demand first and live second, each
 * backed by a SearchResultVideoFragment. onCreate sets the toolbar title and then calls
 * setupViewPager, which builds the fragment and title lists in matching order, wraps them in
 * DatePagerAdapter and binds the tab layout to the pager. A click on the cancel view toggles edit
 * mode on whichever fragment the pager currently shows. setCancelVisible switches that same view
 * between a delete icon and a cancel label.
 */
package com.zalsaro.mobile.mobile.me.history

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.history.PlayHistoryPresenter
import app.history.PlayHistoryView
import app.history.SearchResultVideoFragment
import app.search3.DatePagerAdapter
import com.zalsaro.common.views.viewExpand.drawableNull
import com.zalsaro.mobile.R
import com.zalsaro.common.views.SuperTabLayoutView
import com.zalsaro.mobile.player.base.BaseActivity

class HistoryActivity : BaseActivity<PlayHistoryView, PlayHistoryPresenter>()  {
    override fun createPresenter(): PlayHistoryPresenter {
        return PlayHistoryPresenter(this);
    }

    override fun provideContentViewId(): Int {
        return R.layout.news_person_center_activity_history
    }

    /**
     * Index i of fragmentList and index i of titleList describe the same tab. The click handler
     * looks up fragmentList by the pager's current item, so both lists must stay aligned with the
     * adapter. Being lateinit, they throw if read before setupViewPager runs.
     */
    private lateinit var fragmentList: ArrayList<Fragment>
    private lateinit var titleList: ArrayList<String>
    private lateinit var homepageAdapter: DatePagerAdapter

    /**
     * Titles and fragments are added in the same order, vod then live, so the tab labels match the
     * pages.
     */
    fun addTabItems() {
        titleList.add(getString(R.string.search_category_vod))
        titleList.add(getString(R.string.search_category_live))
        fragmentList.add(SearchResultVideoFragment.newInstance("vod"))
        fragmentList.add(SearchResultVideoFragment.newInstance("live"))
    }

    /**
     * Each call creates fresh lists. The adapter is set on the pager before setupWithViewPager so
     * the tab layout can read the titles from it.
     */
    fun setupViewPager() {
        fragmentList = ArrayList<Fragment>()
        titleList = ArrayList<String>()
        addTabItems()
        homepageAdapter = DatePagerAdapter(supportFragmentManager, fragmentList, titleList)
        findViewById<ViewPager>(R.id.view_pager).adapter = homepageAdapter
        findViewById<SuperTabLayoutView>(R.id.tab_layout).setupWithViewPager(findViewById<ViewPager>(R.id.view_pager))
        findViewById<SuperTabLayoutView>(R.id.tab_layout).bindData(this, true)
    }

    /**
     * When false, the view shows the delete icon with empty text. When true, it shows the cancel
     * label and calls drawableNull.
     */
    fun setCancelVisible(isVisible: Boolean) {
        val textView = findViewById<TextView>(R.id.cancel)
        if (!isVisible) {
            textView.text = ""
            textView.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(R.drawable.delete_icon, null), null, null, null
            )
        } else {
            textView.setText(R.string.dialog_cancel)
            textView.drawableNull()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(getString(R.string.watch_history))
        // This must run before the listener below is used, because the listener reads
        // fragmentList.
        setupViewPager()
        // Toggles the edit mode of the page currently shown
        findViewById<TextView>(R.id.cancel).setOnClickListener {
            val currentItem =
                findViewById<ViewPager>(R.id.view_pager).currentItem
            // currentItem maps straight onto fragmentList: 0 gives the vod fragment and 1 gives
            // the live fragment.
            val fragment = fragmentList[currentItem]
            if (fragment is SearchResultVideoFragment) fragment.toggleEditMode()
        }
    }
}
