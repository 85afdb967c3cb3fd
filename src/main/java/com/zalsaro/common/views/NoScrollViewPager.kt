/*
 * A ViewPager whose touch paging stays off until setScanScroll(true). While isCanScroll is false,
 * both touch hooks return false, so swipes are neither intercepted nor consumed and pages change
 * only through setCurrentItem. The one-argument setCurrentItem jumps without animation.
 */
package com.zalsaro.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : ViewPager(
    context!!, attrs
) {

    // true表示可以滑动 // false表示禁止滑动
    private var isCanScroll = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (!isCanScroll) false else super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (!isCanScroll) false else super.onTouchEvent(ev)
    }
    override fun scrollTo(x: Int, y: Int) {
        super.scrollTo(x, y)
    }

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item,false)
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(item,smoothScroll)
    }

    // 设置当前页面是否可以滑动
    fun setScanScroll(isCanScroll: Boolean) {
        this.isCanScroll = isCanScroll
    }
}
