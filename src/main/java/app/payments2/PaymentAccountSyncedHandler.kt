/*
 * Success callback for the sync: it logs, stores the received Quadruple as the wallet and marks
 * the wallet state as synced.
 */
package app.payments2

import logging.Logger
import app.status2.Quadruple

internal class PaymentAccountSyncedHandler(val viewModel: WalletViewModel) : (Quadruple) -> Unit {
    override fun invoke(wallet: Quadruple) {
        Logger.info("Payment account synchronised")
        val state = this.viewModel.stateStore.value()
        // Same syncing rule as the error handler. failure is left unchanged here;
        // WalletRefreshListener is what clears it.
        this.viewModel.stateStore.emit(
                state.copy(
                        !state.accountState.isLoading() || !state.transactionsState.isLoading(),
                        state.walletState.copy(
                                wallet = wallet,
                                synced = true
                        )
                )
        )
    }
}
