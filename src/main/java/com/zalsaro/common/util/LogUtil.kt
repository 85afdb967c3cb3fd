package com.zalsaro.common.util

import util.Logger

/**
 * The common module's name for util.Logger.
 */
object LogUtil {
    @JvmStatic
    fun e(tag: String?, msg: String?) = Logger.error(tag, msg)
}

/**
 * Shorthand for Kotlin callers; Java uses LogUtil.e.
 */
fun loge(tag: String?, msg: String?) = LogUtil.e(tag, msg)
