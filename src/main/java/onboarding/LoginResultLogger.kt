package onboarding

import com.cydador.android.features.onboarding.OnboardingViewModel
import io.reactivex.functions.Consumer
import logging.Logger
import network.result.Result

/**
 * Logs a failed login result and clears the loading state
 */
class LoginResultLogger(val viewModel: OnboardingViewModel) : Consumer<Result<*>> {
    /**
     * Logs the whole result and clears the loading flag.
     */
    override fun accept(t: Result<*>) {
        Logger.instance.log("Failed to login: $t")
        viewModel.loading.postValue(false)
    }
}
