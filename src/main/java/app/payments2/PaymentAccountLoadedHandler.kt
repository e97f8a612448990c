/*
 * Stores a loaded Quadruple as the wallet in the view model's walletState and sets inProgress to
 * true.
 */
package app.payments2

import app.status2.Quadruple

internal class PaymentAccountLoadedHandler(private val viewModel: WalletViewModel) :
    Function1<Quadruple, Unit> {
    override fun invoke(it: Quadruple) {
        // State and its walletState must both be non-null, or the !! calls throw.
        val existingState = viewModel.stateStore.value!!
        viewModel.stateStore.value = existingState.copy(walletState = existingState.walletState!!.copy(wallet = it, inProgress = true))
    }
}
