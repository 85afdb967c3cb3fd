package com.zalsaro.common.views

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

/**
 * Touch listener that reports each tap, with true when it follows the previous tap within
 * 500 ms (a repeated tap).
 */
class MyClickListener(private val onClick: (Boolean) -> Unit) : View.OnTouchListener {
    /**
     * Starts at 0, so the first tap reports false.
     */
    private var lastUpTime = 0L

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val now = SystemClock.uptimeMillis()
            onClick(now - lastUpTime < 500)
            lastUpTime = now
            v.performClick()
        }
        // Every event is consumed, so the view's own touch handling never runs; clicks come only
        // through performClick.
        return true
    }
}
