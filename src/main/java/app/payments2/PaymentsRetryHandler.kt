package app.payments2

internal class PaymentsRetryHandler(private val viewModel: WalletViewModel) : Function0<Unit> {
    override fun invoke() {
        // Marks the wallet as in progress but keeps any earlier syncError. Throws if the wallet
        // state is unset.
        val existingState = viewModel.stateStore.value!!
        viewModel.stateStore.value = existingState.copy(walletState = existingState.walletState!!.copy(inProgress = true))
    }
}
