/*
 * Publishes the booking from each Loaded configuration state to PaymentStateConsumer, together
 * with the current actionSubjectState value.
 */
package app.postdetails

import androidx.lifecycle.Observer
import com.cydador.android.ui.posts.details.PostDetailsViewModel

class PostStatusObserver2<T>(private val presenter: PaymentStateConsumer,
                             private val postDetails: PostDetailsViewModel): Observer<T> {

    override fun onChanged(details: T) {
        val state = details as PostDetailsViewModel.ConfigurationState?
        val loaded = state as? PostDetailsViewModel.ConfigurationState.Loaded;
        presenter.publish(loaded?.booking, postDetails.actionSubjectState.value)
    }
}
