package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's time formatting: epoch milliseconds to text with a pattern, countdowns to an expiry
 * given in epoch seconds, and the day stamps used in per-day settings keys.
 */
object TimeFormatter {
    const val DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss"
    const val DATE_PATTERN = "yyyy-MM-dd"
    const val TIME_PATTERN = "HH:mm:ss"
    const val DAY_PATTERN = "yyyyMMdd"
    private const val DAY_MS = 24 * 60 * 60 * 1000L

    class TimeDiff(val days: String, val hours: String, val minutes: String, val seconds: String)

    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    @JvmStatic
    @JvmOverloads
    fun format(millis: Long, pattern: String = DEFAULT_PATTERN): String =
        SimpleDateFormat(pattern, Locale.CHINA).format(Date(millis))

    @JvmStatic
    fun todayDate(): String = format(now(), DAY_PATTERN)

    @JvmStatic
    fun yesterdayDate(): String = format(now() - DAY_MS, DAY_PATTERN)

    /** Days, hours, minutes and seconds from now to end (both in ms); zero once end has passed. */
    @JvmStatic
    fun diff(now: Long, end: Long): TimeDiff {
        val left = ((end - now) / 1000).coerceAtLeast(0)
        return TimeDiff((left / 86400).toString(), (left % 86400 / 3600).toString(),
            (left % 3600 / 60).toString(), (left % 60).toString())
    }

    /** "x天x小时x分" from now to end (both in ms). */
    @JvmStatic
    fun formatRemainingTime(now: Long, end: Long): String =
        diff(now, end).let { "${it.days}天${it.hours}小时${it.minutes}分" }

    /** Time left until an expiry in epoch seconds, as "x天x小时x分"; empty once it has passed. */
    @JvmStatic
    fun formatCountdown(expires: Long): String =
        if (expires * 1000 <= now()) "" else formatRemainingTime(now(), expires * 1000)

    /** Relative time for posts: just now, minutes or hours ago, else month-day and time. */
    @JvmStatic
    fun formatDetail(millis: Long): String {
        val ago = now() - millis
        return when {
            ago < 60_000 -> "刚刚"
            ago < 3_600_000 -> "${ago / 60_000}分钟前"
            ago < DAY_MS -> "${ago / 3_600_000}小时前"
            else -> format(millis, "MM-dd HH:mm")
        }
    }
}
