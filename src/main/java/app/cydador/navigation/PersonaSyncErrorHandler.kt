/*
 * Error callback for persona syncing that reports the throwable through the view model's logger
 * and also writes it to the error log.
 */
package app.cydador.navigation

import com.cydador.android.ui.cydador.view.CydadorViewViewModel
import kotlin.jvm.internal.Lambda
import logging.Logger

class PersonaSyncErrorHandler(
    viewModel: CydadorViewViewModel,
) : Function1<Throwable, Unit>, Lambda<Unit>(1) {
    private val viewModel: CydadorViewViewModel
    override fun invoke(t: Throwable): Unit = onSyncError(t)

    private fun onSyncError(t: Throwable) {
        viewModel.logger.report(t)
        Logger.e(t, "Failed to sync personas")
    }

    init {
        this.viewModel = viewModel
    }
}
