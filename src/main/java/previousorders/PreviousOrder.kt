/*
 * Holds one past order for display; status, items and destination may each be null.
 */
package previousorders

import app.event.TicketStatus
import app.payment2.Destination
import app.payment2.LineItem

data class PreviousOrder(
    val status: TicketStatus?,
    val items: List<LineItem>?,
    val destination: Destination?,
    val total: Int,
    val date: org.threeten.bp.LocalDateTime
)
