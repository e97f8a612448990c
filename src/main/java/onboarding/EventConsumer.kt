/*
 * Pushes one loaded user into the view model's user stream and then ends that stream.
 */
package onboarding

import com.cydador.android.features.onboarding.OnboardingViewModel
import io.reactivex.functions.Consumer
import user.UserProfile

/**
 * Publishes the loaded user
 */
class EventConsumer(val viewModel: OnboardingViewModel) : Consumer<UserProfile> {
    override fun accept(it: UserProfile?) {
        if (it != null) {
            viewModel.user.onNext(it)
        }
        // Runs even when the user is null, so subscribers finish without any value.
        viewModel.user.onComplete()
    }
}
