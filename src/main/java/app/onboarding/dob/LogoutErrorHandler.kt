/*
 * Handles a logout failure by logging the throwable, reporting it to the view model's
 * crashReporter, then posting Failed to logoutState.
 */
package app.onboarding.dob

import com.cydador.android.features.onboarding.migrateddob.MigratedDobViewModel
import timber.log.Timber

class LogoutErrorHandler(private val viewModel: MigratedDobViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.e(it, "Error when logging out")
        viewModel.crashReporter.report(it)
        viewModel.logoutState.postValue(MigratedDobViewModel.ActionState.Failed)
    }
}
