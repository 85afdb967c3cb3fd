/*
 * Provides the tablet search landing screen, with popular tags in a grid and past keywords in a
 * list. onCreate wires the views and then asks SearchViewModel for both lists. The three LiveData
 * streams feed onHistoryLoaded, onPopularLoaded and onHistoryCleared. Tapping a tag, a history
 * entry or the search bar opens TabletSearchResultActivity and closes this screen. Deleting
 * history needs confirmation in a dialog, and the view model's resultCode reply then empties the
 * list.
 */
package com.zalsaro.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalsaro.adapter.search.HistoryAdapter
import com.zalsaro.adapter.search.PopularAdapter
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.base.PopTipsDialog
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.home.R
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.search.PopularTagData
import com.zalsaro.network.bean.search.SearchHistoryData
import com.zalsaro.network.viewModel.SearchViewModel
import app.databinding.SearchLayoutBinding

/** Tablet Search Activity*/
class TabletSearchActivity : BaseVMActivity<SearchViewModel, SearchLayoutBinding>() {

  /**
   * Must run before the fetch calls in onCreate so that the adapters exist when data comes back.
   */
  private fun setupViews() {

    // setup popular tag recycle list
    dataBinding.popularList.layoutManager = GridLayoutManager(this, 2)
    popularAdapter = PopularAdapter()
    dataBinding.popularList.adapter = popularAdapter
    popularAdapter?.setOnItemClickListener { adapter, view, position ->
      onPopularItemClick(adapter, view, position)
    }

    // setup history recycle list
    dataBinding.historyList.layoutManager =
        LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    historyAdapter = HistoryAdapter()
    dataBinding.historyList.adapter = historyAdapter
    historyAdapter?.setOnItemClickListener { adapter, view, position ->
      onHistoryItemClick(adapter, view, position)
    }

    // go back
    dataBinding.navBack.setOnClickListener {
      onBackClick(it)
    }

    // go search page
    dataBinding.searchItem.clickDelay {
      // No keyword is passed here, so the result screen opens with an empty query.
      val intent = Intent(this, TabletSearchResultActivity::class.java)
      startActivity(intent)
      // The zero animations make the swap look like a change within one screen. finish removes
      // this screen, so Back from the results does not return here.
      this.overridePendingTransition(0, 0)
      finish()
    }

    // delete history
    dataBinding.deleteButton.clickDelay {
      PopTipsDialog.Builder(this)
          .setMessage(getString(R.string.search_sure_to_delete))
          .setOkClickListener {
            // History is cleared only after the user presses OK in the dialog.
            getViewModel().clearSearchHistory()
          }
          .create()
          .show()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setupViews()
    getViewModel().fetchSearchHistory()
    getViewModel().fetchSearchPopular()
  }

  /** popular tag item clicked */
  private fun onPopularItemClick(
    adapter: BaseQuickAdapter<*, *>,
    view: View,
    position: Int
  ) {
    val bundle = Bundle()
    // The label is looked up in popularLabels by the tapped position, not in the adapter, and its
    // labelName is sent as the key_word extra.
    bundle.putString("key_word", popularLabels[position].labelName)
    val intent2 = Intent(this, TabletSearchResultActivity::class.java)
    intent2.putExtras(bundle)
    startActivity(intent2)
    overridePendingTransition(0, 0)
    finish()
  }

  /** history item clicked */
  private fun onHistoryItemClick(
    adapter: BaseQuickAdapter<*, *>,
    view: View,
    position: Int
  ) {
    val bundle = Bundle()
    // The key_word extra carries the tapped history keyword to the result screen, the same key
    // used for popular tags.
    bundle.putString("key_word", historyAdapter!!.data[position].keyword)
    val intent2 = Intent(this, TabletSearchResultActivity::class.java)
    intent2.putExtras(bundle)
    startActivity(intent2)
    overridePendingTransition(0, 0)
    finish()
  }

  /** back button clicked */
  private fun onBackClick(view: View) {
    finish()
  }

  private fun onHistoryLoaded(data: SearchHistoryData?) {
    val keywords = data?.keywords
    // A null or empty history changes nothing, so the title and delete button keep their layout
    // visibility.
    if (keywords != null && keywords.isNotEmpty()) {
      dataBinding.historyTitle.visibility = View.VISIBLE
      dataBinding.deleteButton.visibility = View.VISIBLE
      historyAdapter?.setList(keywords)
    }
  }

  private fun onPopularLoaded(data: PopularTagData) {
    val labels = data.labels
    if (labels.isNotEmpty()) {
      dataBinding.popularTitle.visibility = View.VISIBLE
      // Labels are appended here so that onPopularItemClick can map a position to a label. A
      // second load adds to the list rather than replacing it.
      popularLabels.addAll(labels)
      popularAdapter?.setList(labels)
    }
  }

  private var popularLabels = mutableListOf<PopularTagData.Label>()

  private fun onHistoryCleared(data: ResultCodeData) {
    // The adapter's list is cleared in place, then the whole list is redrawn. The reply's content
    // is not checked, so any resultCode emission empties the view.
    historyAdapter?.data?.clear()
    historyAdapter?.notifyDataSetChanged()
    dataBinding.historyTitle.visibility = View.GONE
    dataBinding.deleteButton.visibility = View.GONE
  }

  override fun initVM(): SearchViewModel {
    return SearchViewModel()
  }

  override fun startObserve() {
    getViewModel().run {
      searchHistory.observe(this@TabletSearchActivity) {
        onHistoryLoaded(it)
      }
      popularTags.observe(this@TabletSearchActivity) {
        onPopularLoaded(it)
      }
      // Each resultCode value is treated as the reply to clearSearchHistory.
      resultCode.observe(this@TabletSearchActivity) {
        onHistoryCleared(it)
      }
    }
  }

  override fun provideContentViewId(): Int {
    return R.layout.tablet_activity_search
  }

  /**
   * Both adapters stay null until setupViews assigns them.
   */
  private var historyAdapter: HistoryAdapter? = null
  private var popularAdapter: PopularAdapter? = null
}
