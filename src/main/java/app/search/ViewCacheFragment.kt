/*
 * Base for view-model fragments that keep looked-up views in viewCache keyed by Int, emptying it
 * whenever the fragment's view is destroyed so no views of the old hierarchy are kept.
 */
package app.search

import android.view.View
import androidx.databinding.ViewDataBinding
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.base.BaseViewModel

abstract class ViewCacheFragment<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseVMFragment<VM, DB>() {
    val viewCache = mutableMapOf<Int, View>()

    abstract fun setupContent()



    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * 视图销毁后清空数据
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }



}
