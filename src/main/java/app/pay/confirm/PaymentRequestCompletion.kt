/*
 * Completion callback for a payment request. It passes 1, the wallet id, token id and request code
 * to pollPostReply, plus the ticket's subject, or null without a ticket. walletId is asserted
 * non-null.
 */
package app.pay.confirm

import app.event.Ticket
import app.ui3.NullableValue

class PaymentRequestCompletion(
    private val owner: PaymentConfirmationViewModel,
    private val tokenId: String,
    private val requestCode: Int,
) : (NullableValue<Ticket?>) -> Unit {
    override fun invoke(p1: NullableValue<Ticket?>) {
        x00.a_2.a.a("Completed payment request")
        val ticket = p1.value
        owner.pollPostReply(1, owner.walletId!!, tokenId, requestCode, ticket?.subject)
    }
}
