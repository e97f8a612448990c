/*
 * Logs a newly received payment account and emits a copy of the view model's state in which
 * walletState.wallet holds that account.
 */
package app.payments2

import logging.Logger
import app.status2.Quadruple
import kotlin.jvm.internal.Lambda

internal class NewPaymentAccountHandler(private val viewModel: WalletViewModel) : Lambda<Unit>(1), Function1<Quadruple, Unit> {

    override fun invoke(newAccount: Quadruple) {
        Logger.debug("New payment account received: $newAccount")
        val state = viewModel.stateStore.value()
        viewModel.stateStore.emit(state.copy(walletState = state.walletState.copy(wallet = newAccount)))
    }
}
