package app.post2

import api.CalendarApi2
import app.model12.Transaction

/**
 * Holds one CalendarApi2 as payload; submit sends a member's answer to a post (the post details'
 * checkout) through it.
 */
class PayloadHolderC(val payload: CalendarApi2) {
    fun submit(request: Transaction.Purchase, enabled: Boolean) = payload.sendReply(request, enabled)
}
