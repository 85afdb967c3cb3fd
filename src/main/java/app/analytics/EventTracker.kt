/*
 * Builds Firebase Analytics events for a content open, a search, a content view and a playback
 * open. Each event combines the caller's strings with the current user id, a tablet-or-phone
 * device tag and the current time in epoch milliseconds. Every method assembles its own Bundle and
 * logs it at once through the FirebaseAnalytics instance for CommonManager.context. Nothing is
 * kept between calls, so the methods can be called in any order.
 */
package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalsaro.common.CommonManager
import com.zalsaro.common.bean.LoginData
import com.zalsaro.common.util.DeviceTypeUtils
import com.zalsaro.common.util.UserInfoUtils
import java.util.Date

object EventTracker {

    @JvmStatic
    fun logOpenContent(
        contentName: String?,
        contentId: String?,
        type: String?,
        openFrom: String
    ) {
        // With no user info or no user id, the safe call yields null and toString turns it into
        // the text "null", so userId itself is never null.
        val userId = UserInfoUtils.getUserInfo()?.userInfo?.userid.toString()
        // Uses the DeviceTypeUtils check on the shared context: "androidtablet" when it reports a
        // tablet, otherwise "androidmobile".
        val deviceType = if (DeviceTypeUtils.isTabletDevice(CommonManager.context)) "androidtablet" else "androidmobile"
        val eventExtra = Bundle().apply {
            putString("contentName", contentName)
            putString("contentId", contentId)
            // Date().time is milliseconds since the epoch, which does not depend on the device
            // time zone.
            putLong("timestampUTC", Date().time)
            putLong("timezone", Date().time)
            putString("type", type)
            putString("userId", userId)
            putString("openFrom", openFrom)
            putString("deviceType", deviceType)
        }
        FirebaseAnalytics.getInstance(CommonManager.context).logEvent("openContent", eventExtra)
    }

    @JvmStatic
    fun logSearch(
        keyword: String?,
        contentId: String?,
        type: String?,
    ) {
        val userId = UserInfoUtils.getUserInfo()?.userInfo?.userid.toString()
        val deviceType = if (DeviceTypeUtils.isTabletDevice(CommonManager.context)) "androidtablet" else "androidmobile"
        val eventExtra = Bundle().apply {
            putString("keyword", keyword)
            putString("contentId", contentId)
            putLong("timestampUTC", Date().time)
            putLong("timezone", Date().time)
            putString("type", type)
            putString("userId", userId)
            putString("deviceType", deviceType)
        }
        // Unlike the other methods, this one logs under the predefined search event name from
        // FirebaseAnalytics.Event rather than a custom name.
        FirebaseAnalytics.getInstance(CommonManager.context).logEvent(FirebaseAnalytics.Event.SEARCH, eventExtra)
    }

    @JvmStatic
    fun logContentView(
        contentName: String?,
        contentId: String?,
        type: String?
    ) {
        val userId = UserInfoUtils.getUserInfo()?.userInfo?.userid.toString()
        val deviceType = if (DeviceTypeUtils.isTabletDevice(CommonManager.context)) "androidtablet" else "androidmobile"
        val eventExtra = Bundle().apply {
            putString("contentName", contentName)
            putString("contentId", contentId)
            putLong("timestampUTC", Date().time)
            putLong("timezone", Date().time)
            putString("type", type)
            putString("userId", userId)
            putString("deviceType", deviceType)
        }
        // Logs under the same "openContent" name as logOpenContent, so this event differs from it
        // only by having no openFrom parameter.
        FirebaseAnalytics.getInstance(CommonManager.context).logEvent("openContent", eventExtra)
    }

    @JvmStatic
    fun logPlaybackOpen(
        contentName: String?,
        contentId: String?,
        type: String?,
        duration: Long
    ) {
        val userId = UserInfoUtils.getUserInfo()?.userInfo?.userid.toString()
        val deviceType = if (DeviceTypeUtils.isTabletDevice(CommonManager.context)) "androidtablet" else "androidmobile"
        val eventExtra = Bundle().apply {
            putString("contentName", contentName)
            putString("contentId", contentId)
            putLong("timestampUTC", Date().time)
            putLong("timezone", Date().time)
            putString("type", type)
            putString("userId", userId)
            // Extra parameter that sets playback opens apart from the other "openContent" events.
            putLong("duration", duration)
            putString("deviceType", deviceType)
        }
        FirebaseAnalytics.getInstance(CommonManager.context).logEvent("openContent", eventExtra)
    }
}
