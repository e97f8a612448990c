package app.calendar

import api.StatsApi
import display.DisplayOptionsConverter
import app.calendar.items.CalendarItem
import java.util.concurrent.ConcurrentHashMap
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

class CalendarDataSource(
    val calendarSource: StatsApi,
    val settings: DisplayOptionsConverter
) {
    var date: LocalDate? = null
    /** The group whose events are shown; null shows all of the user's events. */
    var subjectId: String? = null
    var lastSyncKey: String? = null

    /**
     * Holds the cached item lists for each month; CacheConsumer writes into it.
     */
    val eventCache = ConcurrentHashMap<YearMonth, List<CalendarItem>>()
}
