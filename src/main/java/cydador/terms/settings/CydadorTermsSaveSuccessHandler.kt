package cydador.terms.settings

import com.cydador.android.ui.cydador.settings.padoqterms.EditCydadorTermsViewModel
import forms.Record
import logging.Logger

/**
 * The returned Record is unused. Success makes CydadorTermsStateObserver close the screen.
 */
class CydadorTermsSaveSuccessHandler(private val viewModel: EditCydadorTermsViewModel) : (Record) -> Unit {
    override fun invoke(r: Record) {
        Logger.Default.debug("Saved cydador terms")
        viewModel.saveState.j(EditCydadorTermsViewModel.SaveState.Success)
    }
}
