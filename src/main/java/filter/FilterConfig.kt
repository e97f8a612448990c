/*
 * Pairs a calendar source and a profile query factory with a per-instance buffer.
 */
package filter

import api.CalendarApi
import buffer.BoundedBuffer
import userops.ProfileQueryFactory

class FilterConfig(
    val source : CalendarApi,
    val strategy : ProfileQueryFactory,
) {
  val buffer = BoundedBuffer<Boolean?>(0)
}
