/*
 * Callback for a new transaction list: it maps each Transaction to a PaymentAccountItem through
 * CommonUtils.toOrder and stores the result as the transactions list in the view model's state.
 */
package app.payments2

import app.booking2.CommonUtils
import logging.Logger
import app.status2.Transaction

internal class WalletsReceivedHandler(private val viewModel: WalletViewModel) : (List<Transaction>) -> Unit {

    override fun invoke(transactions: List<Transaction>) {
        Logger.info("New active wallet received")
        val state = this.viewModel.stateStore.value()
        val stateStore = this.viewModel.stateStore
        val transactionsState = state.transactionsState
        // The list is presized to the input and keeps its order. An empty input stores an empty
        // list, which WalletStateObserver shows as the no-results view.
        val list : MutableList<PaymentAccountItem> = ArrayList(transactions.size);
        for(q in transactions){
            list.add(CommonUtils.toOrder(q))
        }
        // Only transactions changes; the syncing flag and the transactions state's loading flag
        // and error stay as they were.
        stateStore.emit(
                state.copy(
                        transactionsState = transactionsState.copy(
                                transactions = list
                        )
                )
        )
    }
}
