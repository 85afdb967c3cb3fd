/*
 * Holds route path strings for splash, home, event and VOD detail screens in mobile and tablet
 * forms, plus live and pay routes, which have no tablet form.
 */
package com.zalsaro.common.router

interface RouterPath {
    companion object {
        const val MOBILE_SPLASH = "/mobile/splash"
        const val TABLET_SPLASH = "/tablet/splash"
        const val MOBILE_HOME = "/mobile/home_activity"
        const val TABLET_HOME = "/tablet/home_activity"
        const val MOBILE_LIVE = "/mobile/live"
        const val MOBILE_EVENT = "/mobile/event"
        const val TABLET_EVENT = "/tablet/event"
        const val MOBILE_VOD_DETAIL = "/mobile/vod_detail"
        const val TABLET_VOD_DETAIL = "/tablet/vod_detail"


        /**
         * Unlike MOBILE_PAY, this path has no device prefix.
         */
        const val PAY_ACTIVITY = "/pay/activity"

        const val MOBILE_PAY = "/mobile/pay/activity"
    }
}
