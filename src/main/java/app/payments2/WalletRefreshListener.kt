/*
 * Swipe-to-refresh handler: it clears the loading flags and errors in all three sub-states, emits
 * the reset state with syncing on, then asks the view model to sync again.
 */
package app.payments2

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class WalletRefreshListener(val fragment: PaymentsFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        val viewModel = this.fragment.getPaymentsViewModel()
        val state = viewModel.stateStore.value()
        val transactionsState = state.transactionsState.copy(
                loading = false,
                error = null
        )
        val accountState = state.accountState.copy(
                loading = false,
                error = null
        )
        val walletState = state.walletState.copy(
                synced = false,
                failure = null
        )
        // Emitting before start() means observers see syncing = true and no stale failure before
        // new results arrive. The wallet, account and transactions already held are kept.
        viewModel.stateStore.emit(WalletViewModel.SyncState(true, walletState, accountState, transactionsState))
        viewModel.start()
    }
}
