/*
 * View extensions for visibility and a throttled click listener.
 */
package com.zalsaro.common.views.viewExpand

import android.view.View

fun View.clickDelay(clickAction: () -> Unit) {
    this.setOnClickListener {
        // A click on a different view (by hashCode) always runs and restarts the timer. Repeat
        // clicks on the same view run only after more than SPACE_TIME ms, so clicks at 0 and 800
        // ms give one action.
        if (this.hashCode() != ViewClickDelay.hash) {
            ViewClickDelay.hash = this.hashCode()
            ViewClickDelay.lastClickTime = System.currentTimeMillis()
            clickAction()
        } else {
            if (System.currentTimeMillis() - ViewClickDelay.lastClickTime > ViewClickDelay.SPACE_TIME) {
                ViewClickDelay.lastClickTime = System.currentTimeMillis()
                clickAction()
            }
        }
    }
}


fun View.gone() {
    this.visibility = View.GONE
}

fun View.inVisible() {
    this.visibility = View.INVISIBLE
}

fun View.visible() {
    this.visibility = View.VISIBLE
}
