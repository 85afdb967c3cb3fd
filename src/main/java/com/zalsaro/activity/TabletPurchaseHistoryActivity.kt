/*
 * Lists the user's past orders in a two-column grid. onCreate sets the toolbar, builds the adapter
 * and then asks PayViewModel for the history. The purchaseHistory LiveData observed in
 * startObserve passes each result to onOrdersLoaded, which fills the adapter.
 */
package com.zalsaro.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalsaro.adapter.pay.TabletPurchaseHistoryAdapter
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.util.getDpInt
import app.ui.list.GridSpacingDecoration
import com.zalsaro.home.R
import com.zalsaro.network.bean.pay.PurchaseHistoryData
import com.zalsaro.network.viewModel.PayViewModel
import app.databinding.ListBaseBinding

/** Tablet Purchase History Activity */
class TabletPurchaseHistoryActivity : BaseVMActivity<PayViewModel, ListBaseBinding>() {

  private fun onOrdersLoaded(data: PurchaseHistoryData) {
    val orders = data.orders
    // An empty order list leaves whatever the adapter already shows.
    if (orders.isNotEmpty()) {
      historyAdapter?.setList(orders)
    }
  }

  private fun onItemClick(
    adapter: BaseQuickAdapter<*, *>,
    view: View,
    position: Int
  ) {
    val order = historyAdapter!!.data[position]
  }

  private fun setupRecycler() {
    historyAdapter = TabletPurchaseHistoryAdapter()
    // Two columns, with 14dp spacing between cells from the decoration.
    dataBinding.recyclerView.layoutManager= GridLayoutManager(this, 2)
    dataBinding.recyclerView.addItemDecoration(
        GridSpacingDecoration(2,getDpInt(14f), false))
    dataBinding.recyclerView.adapter=historyAdapter
    historyAdapter?.setOnItemClickListener { adapter, view, position ->
      onItemClick(adapter, view, position)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setToolbar(R.string.home_purchase_history)
    // The adapter must exist before the query runs, because onOrdersLoaded only reaches it through
    // historyAdapter.
    setupRecycler()
    getViewModel().queryPurchaseHistory()
  }

  /**
   * Null until setupRecycler runs, so the safe calls above skip work if data arrives earlier.
   */
  var historyAdapter: TabletPurchaseHistoryAdapter? = null

  override fun provideContentViewId(): Int {
    return R.layout.tablet_activity_purchase_history
  }

  override fun initVM(): PayViewModel {
    return PayViewModel()
  }

  override fun startObserve() {
    getViewModel().purchaseHistory.observe(this){
      onOrdersLoaded(it)
    }
  }
}
