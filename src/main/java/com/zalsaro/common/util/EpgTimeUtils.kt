package com.zalsaro.common.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object EpgTimeUtils {

    /**
     * A schedule time of today ("HH:mm") as milliseconds since the epoch; 0 when it cannot be read.
     */
    @JvmStatic
    fun getCurDateToLong(time: String?): Long {
        val parsed = try {
            // The parsed Date lies on the epoch day; only its hour and minute are used.
            SimpleDateFormat("HH:mm", Locale.getDefault()).parse(time ?: return 0L)
        } catch (e: Exception) {
            null
        } ?: return 0L
        val clock = Calendar.getInstance().apply { this.time = parsed }
        // Today in the default time zone, so "20:30" gives today at 20:30:00.000.
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, clock.get(Calendar.HOUR_OF_DAY))
            set(Calendar.MINUTE, clock.get(Calendar.MINUTE))
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }
}
