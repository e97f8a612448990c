/*
 * Maps each event to a booking with toOrderDefault and posts the list to the view model, keeping
 * the order of the events.
 */
package ui.payment.requests

import app.event.Event
import app.mapper.toOrderDefault

class PostsWithPaymentHandler(
    val viewModel: PaymentRequestsViewModel,
) : (List<Event>) -> Unit {

    override fun invoke(events: List<Event>) {
        val items = events.map { it.toOrderDefault() }
        // postValue makes this callable off the main thread.
        viewModel.paymentRequestItems.postValue(ArrayList(items))
    }
}
