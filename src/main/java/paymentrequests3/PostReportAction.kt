/*
 * When invoked, sends a payment request for the stored booking through listViewModel, passing true
 * as the flag.
 */
package paymentrequests3

import app.booking2.Booking

internal class PostReportAction(private val fragment: PaymentRequestsListFragment, private val post: Booking) : () -> Unit {
    override fun invoke() {
        fragment.listViewModel.sendPaymentRequest(post, true)
    }
}
