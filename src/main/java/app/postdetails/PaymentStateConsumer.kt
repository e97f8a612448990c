/*
 * Combiner that posts an ActionDetails pairing the booking and the profile state to the merged
 * live data once both are present.
 */
package app.postdetails

import app.billing.ProfileLoader
import app.booking2.Booking
import com.cydador.android.ui.posts.details.PostDetailsViewModel
import livedata.MergedLiveData

class PaymentStateConsumer(
    private val mediator: MergedLiveData<PostDetailsViewModel.ActionDetails>
) : (Booking?, ProfileLoader.ProfileState?) -> Unit {
    override fun invoke(payment: Booking?, state: ProfileLoader.ProfileState?) {
        // If either input is null, nothing is posted and the mediator keeps its previous value.
        if (payment != null && state != null) {
            mediator.postValue(PostDetailsViewModel.ActionDetails(payment, state))
        }
    }

    /**
     * publish is a named alias for invoke and behaves the same.
     */
    fun publish(payment: Booking?, state: ProfileLoader.ProfileState?) = invoke(payment, state)
}
