/*
 * Handles a failed badge update by logging it, passing it to the view model's errors and setting
 * updating to Failure.
 */
package app.badges

import com.cydador.android.ui.cydador.settings.badges.list.BadgeListViewModel
import timber.log.Timber

class LogUpdateFailureAction(
    private val viewModel: BadgeListViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error, "Failed to update persona badges")
        viewModel.errors.onError(error)
        viewModel.updatingState.value = BadgeListViewModel.State.Failure
    }
}
