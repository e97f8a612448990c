/*
 * When subscribed to, passes a TreasurerUiState with isLoading true and no error to uiState.j.
 */
package treasurer.ui

import io.reactivex.functions.Consumer

class TreasurerShowLoadingConsumer<T>(private val viewModel: TreasurerViewModel) : Consumer<T> {
    override fun accept(t: T) { viewModel.uiState.j(TreasurerViewModel.TreasurerUiState(isLoading = true)) }
}
