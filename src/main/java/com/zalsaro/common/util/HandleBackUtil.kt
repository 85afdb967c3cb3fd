package com.zalsaro.common.util

import androidx.fragment.app.FragmentActivity
import com.zalsaro.common.base.BaseVMFragment

/**
 * Offers a back press to the screen's visible fragments, last added first; true when one used it.
 */
object HandleBackUtil {
    @JvmStatic
    fun handleBackPress(activity: FragmentActivity): Boolean {
        // asReversed is a view, not a copy; any stops at the first fragment that takes the press.
        return activity.supportFragmentManager.fragments.asReversed().any {
            it is BaseVMFragment<*, *> && it.isVisible && it.onBackPressed()
        }
    }
}
