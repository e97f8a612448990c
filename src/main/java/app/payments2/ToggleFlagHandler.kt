package app.payments2

import kotlin.jvm.internal.Lambda

/**
 * On true, emits a copy of the state with syncing set to true. On false, clears syncing only when
 * the wallet state is ready and both the account and transaction states report loading; otherwise
 * nothing is emitted.
 */
internal class ToggleFlagHandler(private val viewModel: WalletViewModel) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(toggle: Boolean) {
        val state = viewModel.stateStore.value()
        if (toggle) {
            viewModel.stateStore.emit(state.copy(syncing = true))
        } else {
            if (state.walletState.isReady() && state.accountState.isLoading() &&
                state.transactionsState.isLoading()) {
                viewModel.stateStore.emit(state.copy(syncing = false))
            }
        }
    }
}
