/*
 * Handles a failed account deletion by logging the throwable, reporting it to the view model's
 * crashReporter, then posting Failed to deleteState.
 */
package app.onboarding.dob

import com.cydador.android.features.onboarding.migrateddob.MigratedDobViewModel
import timber.log.Timber

class DeleteAccountErrorHandler(private val viewModel: MigratedDobViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.e(it, "Failed to delete account")
        viewModel.crashReporter.report(it)
        viewModel.deleteState.postValue(MigratedDobViewModel.ActionState.Failed)
    }
}
