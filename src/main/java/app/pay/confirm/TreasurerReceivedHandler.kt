package app.pay.confirm

import app.membership2.Group2
import app.pay.confirm.PaymentConfirmationViewModel.Command

/** The padoq has a treasurer: the payment is confirmed to reach it, so the review message hides. */
class TreasurerReceivedHandler(private val owner: PaymentConfirmationViewModel) : (Group2) -> Unit {
    override fun invoke(p1: Group2) {
        // Runs on the io thread (no observeOn), so the command is posted.
        owner.actionEvents.j(Command(confirmed = true))
    }
}
