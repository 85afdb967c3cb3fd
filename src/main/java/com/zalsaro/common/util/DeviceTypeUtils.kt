/*
 * Static helpers that read device facts from a Context: whether the screen size class counts as a
 * tablet, and the installed app's version name.
 */
package com.zalsaro.common.util

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import com.zalsaro.common.BuildConfig

class DeviceTypeUtils {
    companion object {

        @JvmStatic
        fun isTabletDevice(context: Context): Boolean {
            // The build flag forces tablet mode; otherwise large and xlarge layouts pass, while
            // small and normal do not.
            return BuildConfig.FORCE_USE_TABLET || (context.resources.configuration.screenLayout
                    and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
        }

        fun getAppVersionName(context: Context): String {
            var versionName = ""
            try {
                val packageName = context.packageName
                // This falls back to an empty string if the name is null or the lookup throws.
                versionName =
                    context.packageManager.getPackageInfo(packageName, 0).versionName ?: ""

            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return versionName
        }

    }
}
