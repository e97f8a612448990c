package paymentrequests

import app.booking2.Booking
import payments.requests.OutstandingPaymentRequestsFragment

/**
 * The second payment request tab: the same list and details screen as the outstanding tab, showing
 * the posts that tab leaves out (archived ones and those whose details are active).
 */
class PaidPaymentRequestsFragment : OutstandingPaymentRequestsFragment() {

    override fun showsPost(post: Booking) = !super.showsPost(post)
}
