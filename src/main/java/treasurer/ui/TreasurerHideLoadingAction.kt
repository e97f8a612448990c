package treasurer.ui

import rxjava.functions.Action

class TreasurerHideLoadingAction(private val viewModel: TreasurerViewModel) : Action {
    /**
     * Resets to the defaults: not loading and no error.
     */
    override fun run() { viewModel.uiState.j(TreasurerViewModel.TreasurerUiState()) }
}
