/*
 * Handles a failed cache read of the payment account: logs it, passes it to the view model's
 * errorHandler, then records it as walletState.syncError with inProgress set to true.
 */
package app.payments2

import logging.Logger

internal class PaymentsErrorHandler(private val viewModel: WalletViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Logger.instance.error(error, "Failed to get initial payment account from cache")
        viewModel.errorHandler.handle(error)
        val existingState = viewModel.stateStore.value!!
        viewModel.stateStore.value = existingState.copy(walletState = existingState.walletState!!.copy(inProgress = true, syncError = error))
    }
}
