/*
 * Shows a tappable list of phone area codes and reports the chosen code. onCreate sets up the
 * window, lets an outside tap cancel the dialog and calls initViews. initViews builds the list
 * adapter and asks the view model for the codes. The observer in startObserve then puts the
 * returned AreaData into the binding and adds its code list to the adapter. Tapping a row passes
 * that row's code as a string to the listener given to setAreaSelectListener.
 */
package com.zalsaro.mobile.mobile.widget.dialogs

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.screens.AreaListBindingBase
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.login.AreaData
import com.zalsaro.network.bean.login.AreaData.PhoneAreaCode
import com.zalsaro.network.viewModel.LoginViewModel

/**
 * 手机区域选择
 */
class MobileAreaDialog(private var dialogContext: Context) :
    BaseVMDialog<LoginViewModel, AreaListBindingBase>(dialogContext) {

    /**
     * Stays null until setAreaSelectListener is called; the safe call then drops taps silently, so
     * set it before the list can be tapped.
     */
    private var areaSelectListener: ((areaCode: String) -> Unit)? = null

    /**
     * Assigned only in initViews, yet both the row click handler and the area-list observer read
     * it, so neither may run before initViews.
     */
    private lateinit var areaAdapter: AreaAdapter

    override fun createViewLayoutId(): Int {
        return R.layout.dialog_mobile_area
    }

    override fun initVM(): LoginViewModel {
        return LoginViewModel()
    }


    fun setAreaSelectListener(listener: (areaCode: String) -> Unit) {
        areaSelectListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initNormalWindow()

        setCanceledOnTouchOutside(true)

        initViews()

    }

    fun initViews() {
        areaAdapter = AreaAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val areaCode: String = areaAdapter.data[position].phoneAreaCode.toString()
                areaSelectListener?.invoke(areaCode)
            }
        }

        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = linearLayoutManager
        val matchStartyingGameAdapter = findViewById<RecyclerView>(R.id.recycler_view)
        matchStartyingGameAdapter.adapter = areaAdapter

        // This only starts the request; rows arrive later through the areaCodeList observer in
        // startObserve.
        viewModel.getAreaCodeList()
    }

    override fun startObserve() {
        // The lifecycle owner is the activity taken from dialogContext, not the dialog, so updates
        // follow that activity's lifecycle, and the cast fails if that activity is not a
        // LifecycleOwner.
        viewModel.areaCodeList.observe(getActivity(dialogContext) as LifecycleOwner) {
            dataBinding.setAreaData(it)
            // addData appends rather than replaces, so each new emission adds its codes after the
            // rows already shown.
            areaAdapter.addData(it.phoneAreaCodeList)
        }
    }

    class AreaAdapter :
        BaseQuickAdapter<PhoneAreaCode, BaseViewHolder>(
            R.layout.recycleview_area_item,
        ) {
        /**
         * Writes the area name and its phone code into the row's two text views.
         */
        override fun convert(holder: BaseViewHolder, item: PhoneAreaCode) {
            holder.itemView.findViewById<TextView>(R.id.tv_area_title).text = item.areaName
            holder.itemView.findViewById<TextView>(R.id.tv_area_num).text = item.phoneAreaCode

        }

    }
}
