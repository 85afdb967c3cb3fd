/*
 * Process-wide state for clickDelay: the last clicked view's hash and the time of that click.
 */
package com.zalsaro.common.views.viewExpand

object ViewClickDelay {

    var hash: Int = 0
    var lastClickTime: Long = 0
    // 两次点击按钮之间的点击间隔不能少于1000毫秒
    var SPACE_TIME: Long = 1000

}
