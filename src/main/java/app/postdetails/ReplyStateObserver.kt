/*
 * Publishes each new ProfileLoader.ProfileState to PaymentStateConsumer, together with the booking
 * from the current configuration state.
 */
package app.postdetails

import androidx.lifecycle.Observer
import app.billing.ProfileLoader
import com.cydador.android.ui.posts.details.PostDetailsViewModel

class ReplyStateObserver<T>(private val presenter: PaymentStateConsumer,
                            private val postDetails: PostDetailsViewModel): Observer<T> {

    override fun onChanged(profile: T) {
        // If the configuration is null or not yet Loaded, the booking passed is null, and the
        // profile is still published.
        val loaded = postDetails.configurationLiveData.value as? PostDetailsViewModel.ConfigurationState.Loaded
        presenter.publish(loaded?.booking, profile as ProfileLoader.ProfileState?)
    }
}
