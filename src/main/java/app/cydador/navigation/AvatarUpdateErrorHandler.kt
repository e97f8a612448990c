/*
 * Handles a failed avatar update as a Throwable callback: it logs the error, reports it through
 * the view model's logger, then shows an alert.
 */
package app.cydador.navigation

import com.cydador.android.ui.cydador.view.CydadorViewViewModel
import com.cydador.android.ui.cydador.view.CydadorViewViewModel.AlertEvent.Shown
import timber.log.Timber

class AvatarUpdateErrorHandler(
    private val viewModel: CydadorViewViewModel
) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "Failed to update cydador's avatar")
        viewModel.logger.report(throwable)
        viewModel.mutableAlert.value = Shown
    }
}
