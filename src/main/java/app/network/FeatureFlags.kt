package app.network

import com.zalsaro.common.BuildConfig

/**
 * Switches for debug-only behaviour (test ad tags); both follow the build type.
 */
object FeatureFlags {
    /**
     * Both flags read the same BuildConfig.DEBUG, so one can never be on while the other is off.
     */
    @JvmStatic
    fun isDebugEnabled(): Boolean = BuildConfig.DEBUG

    @JvmStatic
    fun isCompanionDebugEnabled(): Boolean = BuildConfig.DEBUG
}
