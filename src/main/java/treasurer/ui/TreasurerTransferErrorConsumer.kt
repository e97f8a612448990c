/*
 * Logs the failure and passes it to store.handle. It then gives uiState.j a state with isLoading
 * false and this error, which TreasurerStateObserver answers with a toast and hidden progress.
 */
package treasurer.ui

import logging.Logger
import io.reactivex.functions.Consumer

class TreasurerTransferErrorConsumer<T>(private val viewModel: TreasurerViewModel) : Consumer<T> {
    override fun accept(t: T) {
        t as Throwable
        Logger.Default.error(t, "Failed to transfer treasurer role")
        viewModel.store.handle(t)
        viewModel.uiState.j(TreasurerViewModel.TreasurerUiState(isLoading = false, error = t))
    }
}
