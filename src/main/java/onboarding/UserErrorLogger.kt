/*
 * Logs a failed user fetch with its throwable and passes the same error to the view model's
 * preferences report.
 */
package onboarding

import com.cydador.android.features.onboarding.OnboardingViewModel
import io.reactivex.functions.Consumer
import logging.Logger

/**
 * Consumer for error state
 */
class UserErrorLogger(val viewModel: OnboardingViewModel) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger.instance.error(t, "Failed to get user")
        viewModel.preferences.report(t)
    }
}
