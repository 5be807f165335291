/*
 * Turns Dates into display text in the device's default locale and time zone. Every date or time
 * text goes through formatPattern. formatTimeAgo first measures the gap with durationBetween, then
 * picks seconds, minutes, hours or days wording, or a plain date once the gap reaches ten days.
 * Null dates give empty strings.
 */
package app.util

import android.content.Context
import android.text.format.DateFormat
import app.content.model.Duration
import com.braterio.smash.R
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * Date texts: display formats in the device locale, and the API's RFC 3339 form.
 */
object DateFormatter {

fun Date.formatMonthDay(): String {
    return formatPattern("MMMd", this)
}

@JvmStatic
fun formatPattern(pattern: String, date: Date): String {
    // The skeleton only names fields; getBestDateTimePattern orders and punctuates them for the
    // locale, and a new SimpleDateFormat is built on each call.
    val locale = Locale.getDefault()
    val bestPattern = DateFormat.getBestDateTimePattern(locale, pattern)
    return SimpleDateFormat(bestPattern, locale).format(date.time)
}

@JvmStatic
fun formatTimeAgo(context: Context, finishedAt: Date?): String {
    if (finishedAt == null) return ""
    val now = Calendar.getInstance().time
    // The gap is absolute, so a finishedAt in the future is also worded as time ago.
    val diff = finishedAt.durationBetween(now)
    return when {
        // Branches test the totals from durationBetween: 90 minutes gives hours 1 and minutes 30,
        // so it reads as 1 hour; 3 days gives days 3.
        diff.hours < 1 && diff.minutes < 1 -> {
            val quantity = context.resources.getQuantityString(R.plurals.L_UNIT_SECOND, diff.seconds, diff.seconds)
            context.getString(R.string.L_TIME_AGO, quantity)
        }
        diff.hours < 1 -> {
            val quantity = context.resources.getQuantityString(R.plurals.L_UNIT_MINUTE, diff.minutes, diff.minutes)
            context.getString(R.string.L_TIME_AGO, quantity)
        }
        diff.days < 1 -> {
            val quantity = context.resources.getQuantityString(R.plurals.L_UNIT_HOUR, diff.hours, diff.hours)
            context.getString(R.string.L_TIME_AGO, quantity)
        }
        diff.days < 10 -> {
            val quantity = context.resources.getQuantityString(R.plurals.L_UNIT_DAY, diff.days, diff.days)
            context.getString(R.string.L_TIME_AGO, quantity)
        }
        else -> {
            // From ten days on, the year is shown only when it differs from the current year.
            if (finishedAt.yearOf() != now.yearOf()) {
                formatPattern("yyyyMMMd", finishedAt)
            } else {
                finishedAt.formatMonthDay()
            }
        }
    }
}

@JvmStatic
fun formatDateRange(context: Context, from: Date?, to: Date?): String {
    // Either end missing yields an empty string rather than a half range.
    if (from == null) {
        return ""
    }
    if (to == null) {
        return ""
    }
    return context.getString(R.string.L_START_AND_END_DATETIME, from.formatHourMinute(), to.formatHourMinute())
}

@JvmStatic
fun Date.formatHourMinute(): String {
    return formatPattern("Hmm", this)
}

fun Date.durationBetween(another: Date): app.content.model.Duration {
    // Whole seconds, truncated; hours keeps the full count, not the hours within the day: 100000 s
    // gives 1 day, 27 hours, 46 minutes and 40 seconds.
    val diff = abs(time - another.time) / 1000
    val seconds = (diff % 60L).toInt()
    val minutes = ((diff / 60L) % 60L).toInt()
    val hours = diff / 3600L
    val days = (hours / 24L).toInt()
    return app.content.model.Duration(days = days, hours = hours.toInt(), minutes = minutes, seconds = seconds)
}

fun Date?.yearOf(): Int {
    // A null date gives 0; otherwise the year in the default time zone.
    if (this == null) return 0
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar.get(Calendar.YEAR)
}

@JvmStatic
fun Date.startOfDay(): Date {
    val calendar = Calendar.getInstance()
    // Midnight of the same calendar day in the default time zone.
    calendar.time = this
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.time
}

/**
 * The schedule of a live: its start and end times, as formatDateRange gives them.
 */
@JvmStatic
fun formatSchedule(context: Context, from: Date?, to: Date?): String = formatDateRange(context, from, to)

/**
 * An API date ("2021-06-01T12:00:00Z", fractions and offsets allowed) as a Date.
 */
fun parse(date: String): Date? = Rfc3339DateJsonAdapter().fromJsonValue(date)

/**
 * A Date in the API's form, in UTC.
 */
fun format(date: Date): String = Rfc3339DateJsonAdapter().toJsonValue(date) as String
}
