/*
 * Logs and reports an update failure, then publishes it to updateErrorState, the field
 * SettingsErrorConsumer also writes.
 */
package cydador.settings.ui

import x00.Logger

class SettingsUpdateErrorHandler(private val viewModel: CydadorSettingsViewModel) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Logger.e(e, "Failed to update cydador Settings")
        viewModel.logger.report(e)
        viewModel.updateErrorState.value = e
    }
}
