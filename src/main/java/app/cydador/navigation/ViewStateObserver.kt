/*
 * Recomputes the combined content state whenever the retrieval state changes, pairing it with the
 * current details.
 */
package app.cydador.navigation

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.view.CydadorViewViewModel

internal class ViewStateObserver<T>(
        private val resultHandler: ContentStateCombiner,
        private val viewModel: CydadorViewViewModel
) : Observer<CydadorViewViewModel.CydadorRetrievalState?> {

    override fun onChanged(value: CydadorViewViewModel.CydadorRetrievalState?) {

        // Cydador is null unless retrieval is Success, and details are null unless Loaded; details
        // are read here, not observed, so a details change alone doesn't trigger this.
        resultHandler.computeState(
                (value as? CydadorViewViewModel.CydadorRetrievalState.Success)?.cydador,
                (viewModel.detailsState.value as? CydadorViewViewModel.CydadorDetailsState.Loaded)?.details
        )
    }
}
