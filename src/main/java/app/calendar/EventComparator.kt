/*
 * Orders calendar items by time. Events use their recurrenceRule day combined with endTime, or
 * midnight when endTime is null; reminders use alarmTime. Any other item type throws
 * IllegalArgumentException.
 */
package app.calendar

import app.calendar.items.CalendarEventItem
import app.calendar.items.CalendarItem
import app.calendar.items.CalendarReminderItem
import java.util.Comparator
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

class EventComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareBy<CalendarItem> {
        when (it) {
            is CalendarEventItem -> LocalDateTime.of(it.recurrenceRule, it.endTime ?: LocalTime.MIDNIGHT)
            is CalendarReminderItem -> it.alarmTime
            else -> throw IllegalArgumentException("Unable to sort unknown calendar item: ${it.javaClass}")
        }
    }.compare(a as CalendarItem, b as CalendarItem)
}
