/*
 * Shows phone area codes in a dialog, marks the user's stored code as selected, and reports the
 * tapped entry to a caller-supplied listener before closing. onCreate builds the adapter and
 * requests the list from the view model. The observer set in startObserve fills the adapter, or
 * shows an error toast for a nonzero result code. A tap returns the entry as "areaName
 * phoneAreaCode".
 */
package app.login

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ListDialogBinding
import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.network.bean.login.AreaData
import com.zalsaro.network.viewModel.LoginViewModel
import com.zalsaro.tablet_login.R
import com.zalsaro.tablet_login.adapter.AreaAdapter
import api.signing.ToastUtil

class AreaCodeDialog(activity: FragmentActivity) :
    BaseVMDialog<LoginViewModel, ListDialogBinding>(activity) {

    private lateinit var areaAdapter: AreaAdapter
    /**
     * Optional; when unset, a tap still selects and dismisses but reports nothing.
     */
    private var onAreaSelected: ((String) -> Unit)? = null
    private var activity = activity

    init {
        dataBinding.setDialog(this)
        initNormalWindow()
    }

    override fun createViewLayoutId(): Int = R.layout.tablet_dialog_area
    override fun initVM(): LoginViewModel = LoginViewModel()

    fun setOnAreaSelected(listener: (String) -> Unit) {
        onAreaSelected = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initRecyclerView()
    }

    override fun startObserve() {
        // The observer is bound to the activity's lifecycle rather than the dialog's.
        viewModel.areaCodeList.observe(activity) {
            populateAreas(it)

        }
    }

    private fun populateAreas(result: AreaData) {
        if (result.resultCode == 0) {
            // 获取用户当前区号并提取后半部分
            val currentAreaCode =
                UserInfoUtils.getAreaCode().ifEmpty { context.getString(R.string.sign_up_area_code) }
            // Takes the second space-separated token, so a stored value of "Name +1" yields "+1";
            // the stored code is expected in the same "name code" form the tap handler builds.
            val currentCodeValue = currentAreaCode.split(" ")[1] // 获取区号的后半部分，如 +86

            // 查找并设置当前选中的区号位置
            var selectedPosition = 0 // 默认选中第一个

            // Linear scan for the first exact match; with no match the first row stays selected.
            for (i in 0 until result.phoneAreaCodeList.size) {
                if (result.phoneAreaCodeList[i].phoneAreaCode == currentCodeValue) {
                    selectedPosition = i
                    break
                }
            }
            // The selection is set before the rows are added.
            areaAdapter.setSelectedPositionQuietly(selectedPosition)
            areaAdapter.addData(result.phoneAreaCodeList)
        } else {
            // 显示错误提示
            ToastUtil.showErrorCode(result.resultCode,context)
        }
    }

    private fun initRecyclerView() {
        areaAdapter = AreaAdapter()
        areaAdapter.setOnItemClickListener { _, _, position ->
            areaAdapter.setSelectedPosition(position)
            // 传递选择的信息并关闭
            val selectedArea = areaAdapter.data[position] as AreaData.PhoneAreaCode
            val selectedAreaString = "${selectedArea.areaName} ${selectedArea.phoneAreaCode}"
            onAreaSelected?.invoke(selectedAreaString)
            dismiss()
        }
        
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        dataBinding.recyclerView.layoutManager = layoutManager
        dataBinding.recyclerView.adapter = areaAdapter
        viewModel.getAreaCodeList()
    }
}
