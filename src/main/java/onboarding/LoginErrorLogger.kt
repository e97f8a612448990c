/*
 * Logs a failed login using the received value's string form and clears the loading flag.
 */
package onboarding

import com.cydador.android.features.onboarding.OnboardingViewModel
import io.reactivex.functions.Consumer
import logging.Logger

/**
 * Consumer for error state
 */
class LoginErrorLogger(val viewModel: OnboardingViewModel) : Consumer<Any> {
    override fun accept(t: Any) {
        Logger.instance.log("Failed to login: $t")
        // postValue lets this run on any thread.
        viewModel.loading.postValue(false)
    }
}
