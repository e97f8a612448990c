package app.billing

import api.CalendarApi2
import app.event.ItemType
import app.event.TicketStatus
import cx.v_2

class LookupRequest(val repository: CalendarApi2) {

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
