package app.topupwallet.observers

import com.cydador.android.ui.pay.topupwallet.TopUpWalletViewModel
import logging.Logger
import kotlin.jvm.internal.Lambda

/**
 * Logs and reports a failure to sync the active wallet.
 */
class SyncErrorHandler(
    val viewModel: TopUpWalletViewModel
) : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        // Only logs and reports; nothing is emitted to any view model state.
        Logger.e(throwable, "Failed to sync active wallet")
        viewModel.errorReporter.report(throwable)
    }
}
