package media.ads

import app.permission.TimeFormatter2

/**
 * Formats a time in seconds for the cast controls: "HH:MM:SS" when the total reaches an hour,
 * else "MM:SS"; a null time shows as zero.
 */
object TimeFormatter {
    @JvmStatic
    fun format(seconds: Int?, totalSeconds: Int?): String {
        // Negative times show as zero; 3725 s with a 4000 s total splits into 1 h, 2 min, 5 s.
        val time = (seconds ?: 0).coerceAtLeast(0)
        val twoDigits = TimeFormatter2::twoDigits
        return if ((totalSeconds ?: 0) >= 3600) {
            twoDigits(time / 3600) + ":" + twoDigits(time / 60 % 60) + ":" + twoDigits(time % 60)
        } else {
            twoDigits(time / 60) + ":" + twoDigits(time % 60)
        }
    }
}
