package interactors

import app.booking2.Booking
import io.reactivex.functions.Function

/**
 * Maps each watched version of a post, opened in the padoq clubId, to the post the details screen shows
 * with its payment state: the payment request and the members' replies travel in the post itself
 * (Booking.price, Booking.surcharges), so the post goes on as it is.
 */
class PaymentStatusMapper(val observePost: ObservePostWithPayment, val clubId: String?) : Function<Booking, Booking> {
    override fun apply(post: Booking): Booking = post
}
