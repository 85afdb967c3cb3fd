package util

import android.content.Context
import app.permission.TimeFormatter2
import com.zalsaro.mobile.R

class TimeFormatUtils {
    companion object {
        private const val MINUTE = 60 * 1000L
        private const val HOUR = 60 * MINUTE
        private const val DAY = 24 * HOUR
        /**
         * A month counts as 30 days and a year as 365: 45 days shows 1 month.
         */
        private const val MONTH = 30 * DAY
        private const val YEAR = 365 * DAY

        /**
         * Shows a creation time in epoch milliseconds (any fraction is dropped) as the time passed
         * since then, in the largest whole unit; under a minute is "recent". Text that is not a
         * number is shown as it is.
         */
        @JvmStatic
        fun format(createTime: String, context: Context): String {
            // "1234.5" is read as 1234.
            val time = createTime.substringBefore('.').toLongOrNull() ?: return createTime
            // A time in the future gives a negative span, which shows as recent.
            val passed = System.currentTimeMillis() - time
            return when {
                passed < MINUTE -> context.getString(R.string.search_time_recent)
                passed < HOUR -> context.getString(R.string.search_time_min, passed / MINUTE)
                passed < DAY -> context.getString(R.string.search_time_hour, passed / HOUR)
                passed < MONTH -> context.getString(R.string.search_time_day, passed / DAY)
                passed < YEAR -> context.getString(R.string.search_time_month, passed / MONTH)
                else -> context.getString(R.string.search_time_year, passed / YEAR)
            }
        }

        /**
         * A duration in whole seconds as "MM:SS", or "HH:MM:SS" from one hour up.
         */
        @JvmStatic
        fun formatDuration(duration: String): String =
            TimeFormatter2.formatDuration((duration.toLongOrNull() ?: 0) * 1000)
    }
}
