/*
 * Stores each emitted item list in the data source's event cache under this month key, replacing
 * any earlier entry for that month.
 */
package app.calendar

import app.calendar.items.CalendarItem
import io.reactivex.functions.Consumer
import org.threeten.bp.YearMonth

class CacheConsumer<T>(
    val dataSource: CalendarDataSource,
    val monthKey: YearMonth
) : Consumer<T> {

    override fun accept(items: T) {
        dataSource.eventCache[monthKey] = items as List<CalendarItem>
    }
}
