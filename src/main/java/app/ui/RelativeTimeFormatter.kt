/*
 * Turns a Date into display text. A time from today that is no more than six hours old becomes
 * "less than a minute", "N minutes" or "N hours ago". Anything else becomes the pattern
 * time_format_pattern_when_at_time, filled with Today, Yesterday or dd/MM/yyyy plus the time as
 * HH:mm. isToday is the shared check for whether a date falls on the device's current local date.
 */
package app.ui

import android.content.Context
import app.calendar.toOffsetDateTime
import com.vitastudent.my.R
import m00.c_2
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import m00.d0
import m00.i
import m00.o0

object RelativeTimeFormatter {

    /**
     * Always null.
     */
    val NONE: RelativeTimeFormatter? = null

    fun formatRelativeTime(context: Context, date: Date): String {

        val calendar = Calendar.getInstance()
        // The Calendar only carries the given instant, and its default time zone plays no part in
        // the conversion below.
        calendar.time = date
        val dateTime = calendar.time.toOffsetDateTime()
        val now = LocalDateTime.now()

        if (isToday(dateTime)) {
            // The span from the date to now comes from c_2.b, and its t() and v() values are read
            // as hours and minutes.
            val period = c_2.b(dateTime, now)
            val hoursAgo = period.t().toInt()
            val minutesAgo = period.v().toInt()
            // Larger hour counts fall through to the absolute format. For example, 2 hours back
            // gives "2 hours ago", while 7 hours back gives "Today" with the clock time.
            if (hoursAgo <= 6) {
                return if (hoursAgo == 0) {
                    // Minutes are consulted only when the hour count is 0.
                    if (minutesAgo == 0) {
                        context.getString(R.string.time_format_less_then_a_minute_ago)
                    } else {
                        context.getString(
                            R.string.time_format_pattern_time_ago,
                            minutesAgo,
                            context.resources.getQuantityString(
                                R.plurals.minutes,
                                minutesAgo,
                                minutesAgo
                            )
                        )
                    }
                } else {
                    context.getString(
                        R.string.time_format_pattern_time_ago,
                        hoursAgo,
                        context.resources.getQuantityString(R.plurals.hours, hoursAgo, hoursAgo)
                    )
                }
            }
        }

        // The same conversion is done again, so this branch does not depend on the relative branch
        // above having run.
        val dateTime2 = calendar.time.toOffsetDateTime()
        val dateText = if (isToday(dateTime2)) {
            context.getString(R.string.time_format_today)
        } else {
            val yesterday = LocalDate.now().o0(1L)
            val day = dateTime2.i
            // same year and same day of year as yesterday
            if (day.i == yesterday.i && day.d0() == yesterday.d0()) {
                context.getString(R.string.time_format_yesterday)
            } else {
                // Dates before yesterday fall back to a numeric day/month/year using the device's
                // default locale.
                SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(calendar.time)
            }
        }
        return context.getString(
            R.string.time_format_pattern_when_at_time,
            iz.h_2.n(dateText),
            SimpleDateFormat("HH:mm", Locale.getDefault()).format(calendar.time)
        )
    }

    fun isToday(dateTime: LocalDateTime): Boolean {
        // LocalDate.now() uses the system default time zone, so "today" follows the device's
        // clock.
        val now = LocalDate.now()
        val day = dateTime.i
        // Two fields of the date part, i and d0(), must both match today's for the date to count
        // as today.
        return day.i == now.i && day.d0() == now.d0()
    }

    /**
     * The locale is fixed to English, so month names and the AM/PM marker do not follow the device
     * language.
     */
    val LONG_FORMAT = SimpleDateFormat("MMM dd, yyyy 'at' h:mm:ss a", Locale.ENGLISH)
}
