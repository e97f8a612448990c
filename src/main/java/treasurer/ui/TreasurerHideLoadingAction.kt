/*
 * On completion, passes the default TreasurerUiState, not loading and with no error, to uiState.j.
 */
package treasurer.ui

import io.reactivex.functions.Action

class TreasurerHideLoadingAction(private val viewModel: TreasurerViewModel) : Action {
    override fun run() { viewModel.uiState.j(TreasurerViewModel.TreasurerUiState()) }
}
