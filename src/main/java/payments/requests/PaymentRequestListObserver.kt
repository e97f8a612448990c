package payments.requests

import androidx.lifecycle.Observer
import app.booking2.Booking

class PaymentRequestListObserver<T> (private val fragment: OutstandingPaymentRequestsFragment) : Observer<T> {

    override fun onChanged(posts: T) {
        // Smart-casts posts for the rest of the method; throws ClassCastException when the value
        // is not a List.
        posts as List<Booking>
        fragment.adapter.setItems(
            // Each tab keeps the posts it shows: the outstanding ones, or the paid ones
            posts.filter { post -> fragment.showsPost(post) },
            fragment.requestsViewModel.paymentRequests.value?.palette
        )
    }

}
