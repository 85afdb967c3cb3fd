/*
 * Holds the app-wide Context and the tablet flag. init must run before context is read, because an
 * unset lateinit throws. BuildConfig.FORCE_USE_TABLET overrides the device check.
 */
package com.zalsaro.common

import android.content.Context
import com.zalsaro.common.util.DeviceTypeUtils

class CommonManager {
    companion object {
        @JvmStatic
        lateinit var context: Context

        @JvmStatic
        var isTablet : Boolean = false
            private set

        @JvmStatic
        fun init(context: Context) {
            this.context = context
            isTablet = if (BuildConfig.FORCE_USE_TABLET) true else DeviceTypeUtils.isTabletDevice(this.context)
        }
    }
}
