/*
 * Failure callback for the payment account sync. It reports the error unless it is an
 * InvalidSignal, then always stores it as the wallet failure in the view model's state.
 */
package app.payments2

import logging.Logger
import jumps.InvalidSignal

internal class PaymentAccountSyncErrorHandler(private val viewModel: WalletViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // An InvalidSignal is neither logged nor reported but is still stored, so
        // WalletStateObserver can tell it apart from other failures.
        if (e !is InvalidSignal) {
            Logger.error(e, "Failed to synchronise payment account")
            this.viewModel.errorHandler.handle(e)
        }

        val state = this.viewModel.stateStore.value()
        // The first copy argument (syncing) is false only when both account and transactions
        // states report isLoading(). For example, true and false gives !true || !false = true.
        this.viewModel.stateStore.emit(
                state.copy(
                        !state.accountState.isLoading() || !state.transactionsState.isLoading(),
                        state.walletState.copy(
                                failure = e
                        )
                )
        )
    }
}
