package cydador.terms.settings

import com.cydador.android.ui.cydador.settings.padoqterms.EditCydadorTermsViewModel
import logging.Logger

/**
 * Logs the error and sets Failure, which CydadorTermsStateObserver shows as a toast.
 */
class CydadorTermsSaveErrorHandler(private val viewModel: EditCydadorTermsViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logger.Default.error(e, "Failed to save cydador terms")
        viewModel.saveState.j(EditCydadorTermsViewModel.SaveState.Failure)
    }
}
