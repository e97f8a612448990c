/*
 * Selects the calendar items that fall on a given date and publishes them to filteredLiveData.
 * Events are compared through their recurrenceRule and reminders through their alarmTime, each
 * passed through the same m00.h_2.B as the date. Any other CalendarItem type throws
 * IllegalArgumentException, and nothing is published.
 */
package app.calendar

import app.calendar.items.CalendarEventItem
import app.calendar.items.CalendarItem
import app.calendar.items.CalendarReminderItem
import androidx.lifecycle.MutableLiveData

/**
 * This function is used to select all items that match the provided date.
 * The matching items are posted to the provided [filteredLiveData]
 */
class ItemFilterFunction(
        private val filteredLiveData: MutableLiveData<List<CalendarItem>>
): (org.threeten.bp.LocalDate, List<CalendarItem>) -> Unit {

    override fun invoke(date: org.threeten.bp.LocalDate, allItems: List<CalendarItem>) {
        filterItems(date, allItems)
    }

    fun filterItems(date: org.threeten.bp.LocalDate, allItems: List<CalendarItem>) {
        val filtered: MutableList<CalendarItem> = mutableListOf()
        allItems.forEach { item ->
            val isInBoundaries = when {
                item is CalendarEventItem -> {
                    (m00.h_2.B(date) == m00.h_2.B(item.recurrenceRule))
                }
                item is CalendarReminderItem -> {
                    (m00.h_2.B(date) == m00.h_2.B(item.alarmTime))
                }
                else -> throw IllegalArgumentException("Unable to handle this item: ${item.javaClass}")
            }
            if (isInBoundaries) {
                filtered.add(item)
            }
        }
        // Setting value directly rather than posting it requires the main thread; an empty list is
        // still published when nothing matches.
        filteredLiveData.value = filtered
    }
}
