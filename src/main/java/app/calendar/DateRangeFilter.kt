package app.calendar

import app.calendar.items.CalendarEventItem
import app.calendar.items.CalendarItem
import app.calendar.items.CalendarReminderItem
import io.reactivex.functions.Function
import org.threeten.bp.LocalDate

/**
 * Keeps items that fall inside startDate..endDate; items of any other type are dropped.
 */
class DateRangeFilter<T, R>(
    val startDate: LocalDate,
    val endDate: LocalDate
) : Function<T, R> {

    /**
     * Filter through our list of items and if we're able to find an event here
     * that falls within our set date range we can always show it.
     */
    override fun apply(items: T): R = (items as List<CalendarItem>).filter {
        // Events match when recurrenceRule lies in the range, with both ends included. For a range
        // of 1 to 7, both 1 and 7 are kept.
        when (it) {
            is CalendarEventItem -> {
                val recurrenceRule = it.recurrenceRule
                (!recurrenceRule.isBefore(startDate) && recurrenceRule.isBefore(endDate)) || recurrenceRule == startDate || recurrenceRule == endDate
            }
            is CalendarReminderItem -> {
                // Reminders match from the start of startDate up to the end of endDate, both days
                // included.
                val alarmTime = it.alarmTime
                (!alarmTime.isBefore(startDate.atStartOfDay()) && alarmTime.isBefore(endDate.plusDays(1).atStartOfDay())) || alarmTime == startDate.atStartOfDay()
            }
            else -> false
        }
    } as R
}
