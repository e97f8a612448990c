package app.postdetails

import app.booking2.Booking
import app.model3.Choice
import app.model7.Conversation

class HasMatchingPaymentItemPredicate(
    private val payment: Booking,
    private val account: Conversation
) : (Boolean) -> Boolean {
    // True when a paid reply with the given paid flag belongs to this account's id.
    override fun invoke(isPaid: Boolean): Boolean {
        // Null or empty surcharges, or surcharges with no PaidReply entries, give false.
        val surcharges = payment.surcharges
        if (surcharges != null) {
            val result = surcharges.filterIsInstance<Choice.PaidReply>()
            if (!result.isEmpty()) {
                for (reply in result) {
                    // Both the paid flag and the account id must match; the first match returns
                    // true.
                    if (reply.paid == isPaid && reply.memberId() == account.id) {
                        return true
                    }
                }
            }
        }
        return false
    }
}
