/*
 * Lists the user's past purchase orders in a RecyclerView. onCreate sets up the adapter and then
 * asks PayViewModel to query the history. The observed purchaseHistory data replaces the adapter's
 * list when it has at least one order.
 */
package com.zalsaro.mobile.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.mobile.R
import com.zalsaro.mobile.mobile.adapter.PurchaseHistoryAdapter
import com.zalsaro.network.bean.pay.PurchaseHistoryData
import com.zalsaro.network.viewModel.PayViewModel
import app.databinding.screens.RecyclerBindingBase
import androidx.recyclerview.widget.RecyclerView
import me.jessyan.autosize.internal.CancelAdapt

/**
 * CancelAdapt is the AndroidAutoSize marker that excludes this activity from automatic screen-size
 * adaptation.
 */
class PurchaseHistoryActivity : BaseVMActivity<PayViewModel, RecyclerBindingBase>(), CancelAdapt {
    private val recycler_view: RecyclerView get() = findViewById(R.id.recycler_view)

    /**
     * Created in setupRecyclerView, which onCreate calls before the history query is started.
     */
    private lateinit var purchaseHistoryAdapter: PurchaseHistoryAdapter

    override fun initVM() = PayViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(R.string.home_purchase_history)

        setupRecyclerView()

        // 调用查询接口
        viewModel.queryPurchaseHistory()
    }

    private fun setupRecyclerView() {
        purchaseHistoryAdapter = PurchaseHistoryAdapter()
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = purchaseHistoryAdapter
        purchaseHistoryAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            onOrderItemClick(baseQuickAdapter, view, position)
        }
    }

    override fun startObserve() {
        viewModel.purchaseHistory.observe(this) {onPurchaseHistoryLoaded(it)}
    }

    private fun onOrderItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val order = purchaseHistoryAdapter.data[position]
    }

    private fun onPurchaseHistoryLoaded(data: PurchaseHistoryData) {
        // An empty order list leaves the adapter unchanged, so rows already shown stay visible.
        if (data.orders.size > 0) {
            purchaseHistoryAdapter.setList(data.orders)
        }
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_purchase_history
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
