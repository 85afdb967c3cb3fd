/*
 * Results screen for a search term. It puts the "key_work" extra into the search box and shows
 * results in a ViewPager, with one fragment per tab. initViewPager fills the tab title and
 * fragment lists, which it keeps parallel, and only then builds the adapter and binds the tab
 * layout. Pressing Enter asks the fragment on the current page to refresh. getSearchText exposes
 * the box's current text.
 */
package com.zalsaro.mobile.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.search2.SearchResultView
import app.search2.WeMediaSearchPresenter
import app.search3.DatePagerAdapter
import app.search3.SearchResultVideoFragment
import com.tellato.xmedia.elements.search.ElementSearchContent
import com.zalsaro.mobile.R
import com.zalsaro.common.views.SuperTabLayoutView
import com.zalsaro.mobile.player.base.BaseActivity
import ui.base.BaseMvpFragment2

class SearchResultActivity: BaseActivity<SearchResultView, WeMediaSearchPresenter>(), SearchResultView {

    override fun createPresenter(): WeMediaSearchPresenter = WeMediaSearchPresenter(this)

    override fun provideContentViewId(): Int {
        return R.layout.activity_search_result
    }

    /**
     * Reads the box live each time, so it returns whatever is typed now, not the term the screen
     * was opened with.
     */
    fun getSearchText(): String {
        return findViewById<EditText>(R.id.search_content).text.toString()
    }


    /**
     * The title and fragment lists are matched by index: the title at position i labels
     * fragmentList[i]. Any new tab must add to both lists, as addVodTab does.
     */
    lateinit var titleList: ArrayList<String>
    lateinit var fragmentList: ArrayList<BaseMvpFragment2<SearchResultView,WeMediaSearchPresenter>>
    lateinit var homepageAdapter: DatePagerAdapter


    fun initViewPager() {
        titleList = ArrayList()
        fragmentList = ArrayList()

        // Tabs must be added before the adapter is created, because the adapter is handed these
        // lists.
        addVodTab()

        homepageAdapter = DatePagerAdapter(this.supportFragmentManager, fragmentList, titleList)
        findViewById<ViewPager>(R.id.view_pager).adapter = homepageAdapter
        findViewById<SuperTabLayoutView>(R.id.tab_layout).setupWithViewPager(findViewById(R.id.view_pager))
        findViewById<SuperTabLayoutView>(R.id.tab_layout).bindData(this@SearchResultActivity, true)
    }

    fun addVodTab() {
        titleList.add(getString(R.string.search_category_vod))
        fragmentList.add(SearchResultVideoFragment.newInstance("vod"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = intent?.getExtras()
        // A missing extra gives "" and a missing bundle gives null; in both cases the box is left
        // untouched.
        var input = bundle?.getString("key_work", "")
        intent.getStringExtra("key_work")
        if (!input.isNullOrEmpty()) {
            findViewById<EditText>(R.id.search_content).setText(input)
        }

        findViewById<TextView>(R.id.search_cancel).setOnClickListener(this@SearchResultActivity::onCancelClick)
        initViewPager()
        findViewById<EditText>(R.id.search_content).setOnKeyListener(this::onSearchKey)
        findViewById<ImageView>(R.id.search_close).setOnClickListener(this::onClearClick)

    }

    private fun onCancelClick(view: View) {
        finish()
    }

    /**
     * Only the text is cleared; the fragments keep their current results until the next Enter.
     */
    private fun onClearClick(view: View) {
        findViewById<EditText>(R.id.search_content).setText("")
    }

    private fun onSearchKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        // On key up only the fragment on the visible page is asked to search again,
        // and only when the box is not empty.
        if (event.action == KeyEvent.ACTION_UP && findViewById<EditText>(R.id.search_content).text.length > 0 && keyCode == KeyEvent.KEYCODE_ENTER) {
            // currentItem is used as an index into fragmentList, so the page order must match that
            // list.
            fragmentList.get(findViewById<ViewPager>(R.id.view_pager).currentItem).refreshData()
        }
        return false
    }

    override fun showResults(contents: ArrayList<ElementSearchContent>, total: Int) {
    }

    override fun onListError() {
    }

}
