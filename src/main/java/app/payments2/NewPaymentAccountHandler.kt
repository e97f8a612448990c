package app.payments2

import app.logging.Logger
import app.status2.PaymentAccount
import kotlin.jvm.internal.Lambda

internal class NewPaymentAccountHandler(private val viewModel: WalletViewModel) : Lambda<Unit>(1), Function1<PaymentAccount, Unit> {

    override fun invoke(newAccount: PaymentAccount) {
        Logger.debug("New payment account received: $newAccount")
        val state = viewModel.stateStore.currentState()
        // Only walletState.wallet is replaced; every other part of the state is carried over
        // unchanged from the snapshot read just above.
        viewModel.stateStore.update(state.copy(walletState = state.walletState.copy(wallet = newAccount)))
    }
}
