package app.billing

import api.CalendarApi2
import cx.a_2

/**
 * Picks the calendar call by [type]: type 2 uses markPostAsSeen, any other type deletePost.
 */
class QueryDispatcher(val source: CalendarApi2, val type: Int) {

  fun query(first: String, second: String, number: Int): a_2 {
    when (type) {
      // Only exactly 2 marks the post as seen; 0, 3, 4 or negative types delete it.
      2 -> return a_2.of(source.markPostAsSeen(first, second, number))
      else -> return a_2.of(source.deletePost(first, second, number))
    }
  }

  /** The card menu's Boost (PostDataLoader): the post at its version is boosted. */
  fun loadPostData(first: String, second: String, number: Int): a_2 = a_2.of(source.boostPost(first, second, number))
}
