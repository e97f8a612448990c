package app.cydador.navigation

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.view.CydadorViewViewModel
import com.cydador.android.ui.cydador.view.CydadorViewViewModel.CydadorDetailsState
import com.cydador.android.ui.cydador.view.CydadorViewViewModel.CydadorRetrievalState

class FilterSelectionObserver<T>(
    private val filterPresenter: ContentStateCombiner,
    private val viewModel: CydadorViewViewModel
) :
    Observer<T> {
    override fun onChanged(value: T?) {
        // The observed value supplies details and the view model supplies the cydador; each is null
        // unless its state is Success or Loaded.
        filterPresenter.computeState(
            (viewModel.retrievalState.value as? CydadorRetrievalState.Success)?.cydador,
            (value as? CydadorDetailsState.Loaded)?.details
        )
    }
}
