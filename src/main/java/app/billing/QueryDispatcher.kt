package app.billing

import api.CalendarApi2
import cx.a_2

/**
 * Picks the calendar call by [type]: type 2 uses deletePost, any other type markPostAsSeen.
 */
class QueryDispatcher(val source: CalendarApi2, val type: Int) {

  fun query(first: String, second: String, number: Int): a_2 {
    when (type) {
      // Only exactly 2 deletes the post; 0, 3 or negative types mark it as seen.
      2 -> return a_2.of(source.deletePost(first, second, number))
      else -> return a_2.of(source.markPostAsSeen(first, second, number))
    }
  }
}
