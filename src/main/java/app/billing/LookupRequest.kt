package app.billing

import api.CalendarApi2
import app.event.ItemType
import app.event.TicketStatus
import cx.v_2

class LookupRequest(val repository: CalendarApi2) {
  /** The repository under the name a checklist vote (BoostRequest) calls it by. */
  val api: CalendarApi2 get() = repository
  /** The padoq tile menu's form: the variant it passes is not read. */
  constructor(repository: CalendarApi2, @Suppress("UNUSED_PARAMETER") variant: Int) : this(repository)


  // Only the query and the filter are passed on; the remaining arguments are not used.
  fun lookup(
    query: String,
    filter: String? = null,
    status: TicketStatus? = null,
    type: ItemType? = null,
    extra: String? = null
  ): v_2<*> {
    // The last three searchEvents arguments are always null, whatever the caller passes.
    return v_2.of(repository.getPostsByType(query, filter, null, null, null))
  }
}
