/*
 * Handles a failure while observing configuration by forwarding the throwable with a fixed message
 * and reporting it through the view model's logger.
 */
package app.cydador.navigation

import com.cydador.android.ui.cydador.view.CydadorViewViewModel

class ConfigErrorHandler(val viewModel: CydadorViewViewModel) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        x00.a_2.a.e(error, "Failed to observe configuration")
        viewModel.logger.report(error)
    }
}
