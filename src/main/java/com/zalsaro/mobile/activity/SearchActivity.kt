/*
 * Search entry screen with three sections: recent history tags, a few popular labels and a list of
 * hot contents. SearchPresenter fills them through the SearchHistoryView callbacks. onCreate must
 * create each list and adapter before it calls the presenter, because the callbacks write into
 * those lateinit lists. History always loads, and the skin name decides whether hot contents or
 * hot labels load. A search can start from the Enter key, a history tag or a popular tag; each
 * puts the keyword under "key_work", opens SearchResultActivity with no transition and finishes
 * this screen.
 */
package com.zalsaro.mobile.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.search.ui.SearchLabelAdapter
import app.search2.SearchHistoryView
import app.search2.SearchPresenter
import app.ui.list.VerticalSpacingDecoration
import com.tellato.xmedia.elements.search.ElementSearchContents
import com.tellato.xmedia.elements.search.ElementSearchLable
import com.zalsaro.mobile.R
import com.zalsaro.mobile.mobile.search.adapter.SearchHotAdapter
import com.zalsaro.mobile.player.base.BaseActivity
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout
import skin.SkinManager
import java.util.Collections

class SearchActivity : BaseActivity<SearchHistoryView, SearchPresenter>(), SearchHistoryView {

    /**
     * Each data list is shared with its adapter by reference. The callbacks change these lists in
     * place and then notify, so after the init methods run the list objects must stay the same
     * ones the adapters hold.
     */
    lateinit var popularDataList: MutableList<ElementSearchLable>
    lateinit var popularTagAdapter: SearchLabelAdapter
    lateinit var historyDataList: MutableList<ElementSearchLable>
    lateinit var historyTagAdapter: SearchLabelAdapter
    lateinit var hotSearchDataList: MutableList<ElementSearchContents>
    lateinit var searchHotAdapter: SearchHotAdapter
    /**
     * Spins the refresh icon. onRefreshClick starts it and showHotLabels ends it when labels
     * arrive.
     */
    lateinit var animator: ObjectAnimator

    override fun provideContentViewId(): Int {
        return R.layout.news_activity_search
    }

    override fun createPresenter(): SearchPresenter = SearchPresenter(this)

    /**
     * Appends to what is already shown instead of replacing it, so calling this twice shows the
     * keywords twice.
     */
    override fun showKeywords(keywords: ArrayList<ElementSearchLable>) {
        var historyGroup: Group = findViewById(R.id.history_group)
        historyGroup.visibility = View.VISIBLE
        historyDataList.addAll(keywords)
        historyTagAdapter.notifyDataChanged()

    }

    /**
     * Replaces the popular labels with at most four picked at random. The incoming list is
     * shuffled in place, then the first four are kept. With 10 labels the first 4 of the shuffled
     * order show; with 3, all 3 show.
     */
    override fun showHotLabels(keywords: ArrayList<ElementSearchLable>) {
        var popularGroup: Group = findViewById(R.id.popular_group)
        popularGroup.visibility = View.VISIBLE
        popularDataList.clear()
        // Ending the animator here stops the spin that a refresh click started, whether or not any
        // labels came back.
        animator.end()
        Collections.shuffle(keywords)
        if(keywords != null && keywords.isNotEmpty() && keywords.size > 4) {
            popularDataList.addAll(keywords.subList(0, 4))
        }
        else {
            popularDataList.addAll(keywords)
        }
        popularTagAdapter.notifyDataChanged()
    }

    /**
     * Appends, like showKeywords; the list is never cleared here.
     */
    override fun showContents(titles: ArrayList<ElementSearchContents>) {
        findViewById<Group>(R.id.host_search_group).visibility = View.VISIBLE
        hotSearchDataList.addAll(titles)
        searchHotAdapter.notifyDataSetChanged()
    }

    /**
     * The presenter calls this after clearHistory, so the list and the section are emptied only
     * once it reports back.
     */
    override fun onHistoryCleared() {
        historyDataList.clear()
        var historyGroup: Group = findViewById(R.id.history_group)
        historyGroup.visibility = View.GONE
        historyTagAdapter.notifyDataChanged()
    }

    /**
     * The TagFlowLayout is passed to the adapter and is also given the adapter, so the tag views
     * and historyDataList stay in the same order that onHistoryTagClick indexes.
     */
    fun initHistoryTags() {

        historyDataList = ArrayList()
        historyTagAdapter = SearchLabelAdapter(
            historyDataList,
            findViewById<TagFlowLayout>(R.id.history_flow),
            this@SearchActivity
        )
        findViewById<TagFlowLayout>(R.id.history_flow).adapter = historyTagAdapter
        findViewById<TagFlowLayout>(R.id.history_flow).setOnTagClickListener(this::onHistoryTagClick)
    }

    fun initHotSearch() {
        hotSearchDataList = ArrayList()
        // The adapter reads hotSearchDataList directly, so showContents only has to add to the
        // list and notify.
        searchHotAdapter = SearchHotAdapter(R.layout.item_news_search_hot, hotSearchDataList)
        val linearLayoutManager = LinearLayoutManager(this@SearchActivity)

        // Puts 30 vertical spacing between the hot-search rows.
        findViewById<RecyclerView>(R.id.search_host_recycler_view).addItemDecoration(
            VerticalSpacingDecoration(
                this@SearchActivity,
                30
            )
        )

        findViewById<RecyclerView>(R.id.search_host_recycler_view).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.search_host_recycler_view).adapter = searchHotAdapter
    }

    fun initPopularTags() {
        popularDataList = ArrayList()
        popularTagAdapter = SearchLabelAdapter(
            popularDataList,
            findViewById<TagFlowLayout>(R.id.popular_flow),
            this@SearchActivity
        )
        findViewById<TagFlowLayout>(R.id.popular_flow).adapter = popularTagAdapter
        findViewById<TagFlowLayout>(R.id.popular_flow).setOnTagClickListener(this::onPopularTagClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initHistoryTags()
        initHotSearch()
        initPopularTags()

        // One full turn takes 1200 ms. With repeatCount 999 it runs up to 1000 turns, unless end()
        // stops it first.
        animator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.recommend_refresh), "rotation", 0f, 360f)
        animator.duration = 1200
        animator.repeatCount = 999
        animator.interpolator = AccelerateDecelerateInterpolator()

        findViewById<TextView>(R.id.refresh_title).setOnClickListener(this::onRefreshClick)

        findViewById<TextView>(R.id.search_cancel).setOnClickListener(this::onCancelClick)

        // The key listener, not an action listener, is what starts a search.
        findViewById<EditText>(R.id.search_content).setOnKeyListener(this::onSearchKey)

        findViewById<TextView>(R.id.delete_history).setOnClickListener(this::onDeleteHistoryClick)

        presenter.loadSearchHistory()
        // The "news" skin shows hot contents; every other skin shows popular labels, and only
        // those can be refreshed with the refresh button.
        if (SkinManager.getInstance().getSkinName() == "news") {
            presenter.loadHotSearch()
        }
        else {
            presenter.loadHotLabels()
        }
        findViewById<ImageView>(R.id.search_close).setOnClickListener (this::onClearClick)
    }

    /**
     * Clears only the box; the history and popular sections stay as they are.
     */
    private fun onClearClick(view: View) {
        findViewById<EditText>(R.id.search_content).setText("")
    }

    private fun onDeleteHistoryClick(view: View) {
        presenter.clearHistory()
    }

    /**
     * A search starts only on Enter key-up with text that is not blank after trimming. The text
     * sent is untrimmed, so " ab " passes the check and goes out as " ab ". Returning false lets
     * the EditText still handle the key itself.
     */
    private fun onSearchKey(v: View, keyCode: Int, event: KeyEvent): Boolean {

        if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
            var searchText = findViewById<EditText>(R.id.search_content)?.text?.trim()
            if(!searchText.isNullOrEmpty()) {

                val data = Bundle()

                data.putString("key_work", findViewById<EditText>(R.id.search_content)?.text.toString())

                val intent = Intent(this, SearchResultActivity::class.java)

                intent.putExtras(data)

                startActivity(intent)

                overridePendingTransition(0, 0)

                finish()
            }
        }
        return false
    }

    private fun onCancelClick(v: View) {
        this.finish()
    }

    private fun onRefreshClick(v: View) {
        animator.start()
        presenter.loadHotLabels()
    }

    /**
     * position indexes historyDataList, the same list the adapter draws from. Returning true marks
     * the tap as handled.
     */
    private fun onHistoryTagClick(view:View, position:Int, parent: FlowLayout):Boolean {
        val intent = Intent(this@SearchActivity, SearchResultActivity()::class.java)

        intent.putExtra("key_work", historyDataList[position].keyword)

        startActivity(intent)

        overridePendingTransition(0, 0)

        finish()

        return true
    }

    /**
     * A popular tag sends its labelName, while a history tag sends its keyword, under the same
     * "key_work" extra.
     */
    private fun onPopularTagClick(view:View, position:Int, parent: FlowLayout):Boolean {
        val intent = Intent(this@SearchActivity, SearchResultActivity()::class.java)

        intent.putExtra("key_work", popularDataList[position].labelName)

        startActivity(intent)

        overridePendingTransition(0, 0)

        finish()

        return true
    }
}
