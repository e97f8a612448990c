package payments.requests

import androidx.lifecycle.Observer
import app.booking2.Booking

class PaymentRequestListObserver<T> (private val fragment: OutstandingPaymentRequestsFragment) : Observer<T> {

    override fun onChanged(posts: T) {
        // Smart-casts posts for the rest of the method; throws ClassCastException when the value
        // is not a List.
        posts as List<Booking>
        fragment.adapter.setItems(
            // Leaves out archived posts and posts whose details are active
            posts.filter {
                    post -> post.price?.isArchived != true && post.details?.isActive != true
            },
            fragment.requestsViewModel.paymentRequests.value?.palette
        )
    }

}
