/*
 * Handles a failed badge deletion: logs it with the badge id, passes the error to the view model's
 * errors and sets loading to Failure.
 */
package app.badges

import com.cydador.android.ui.cydador.settings.badges.list.BadgeListViewModel
import timber.log.Timber

class LogDeleteFailureAction(
    private val viewModel: BadgeListViewModel,
    private val badgeId: String
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error, "Failed to delete badge ($badgeId)")
        viewModel.errors.onError(error)
        viewModel.loadingState.value = BadgeListViewModel.State.Failure
    }
}
