/*
 * Handles a failed date-of-birth update by logging the throwable, reporting it to the view model's
 * crashReporter, then posting Failed to dobState.
 */
package app.onboarding.dob

import com.cydador.android.features.onboarding.migrateddob.MigratedDobViewModel
import timber.log.Timber

class DobUpdateErrorHandler(private val viewModel: MigratedDobViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.e(it, "Failed to update migrated user's dob")
        viewModel.crashReporter.report(it)
        viewModel.dobState.postValue(MigratedDobViewModel.DobState.Failed)
    }
}
