/*
 * Turns a send failure into a deletion error state. Network errors become NoInternetError without
 * a report, and anything else is reported through the view model logger and becomes GenericError.
 */
package cydador.settings.ui

import app.drawer.isNetworkError
import x00.Logger

class SendMessageFailureHandler(private val viewModel: CydadorSettingsViewModel) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Logger.e(e, "Failed to send message")
        if (e.isNetworkError()) {
            viewModel.deleteState.value = CydadorSettingsViewModel.DeleteState.NoInternetError(e)
        } else {
            viewModel.logger.report(e)
            viewModel.deleteState.value = CydadorSettingsViewModel.DeleteState.GenericError(e)
        }
    }
}
