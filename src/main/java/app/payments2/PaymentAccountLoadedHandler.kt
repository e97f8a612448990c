package app.payments2

import app.status2.Quadruple

class PaymentAccountLoadedHandler(private val viewModel: WalletViewModel) :
    Function1<Quadruple<Signal, *, Long, Long>, Unit> {
    override fun invoke(it: Quadruple<Signal, *, Long, Long>) {
        // Requires an existing wallet state. Only wallet and inProgress change; other fields are
        // copied.
        val existingState = viewModel.stateStore.value!!
        viewModel.stateStore.value = existingState.copy(walletState = existingState.walletState!!.copy(wallet = it, inProgress = true))
    }
}
