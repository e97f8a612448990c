package app.topupwallet.observers

import com.cydador.android.ui.pay.topupwallet.TopUpWalletViewModel
import logging.Logger
import app.rx.Consumer

/**
 * Logs and reports errors during active wallet sync after a make-active action.
 */
class SyncWalletErrorConsumer(
    val viewModel: TopUpWalletViewModel
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // Logs locally and also reports, so the failure shows in both places.
        Logger.e(throwable, "Failed to sync active wallet after making active")
        viewModel.errorReporter.report(throwable)
    }
}
