package app.billing

import api.CalendarApi2
import cx.a_2

/**
 * Picks the calendar call by [type]: type 2 uses clearCalendarCache, any other type deleteAllEvents.
 */
internal class QueryDispatcher(val source: CalendarApi2, val type: Int) {

  fun query(first: String, second: String, number: Int): a_2 {
    when (type) {
      // Only exactly 2 clears the cache; 0, 3 or negative types delete all events.
      2 -> return source.clearCalendarCache(first, second, number)
      else -> return source.deleteAllEvents(first, second, number)
    }
  }
}
