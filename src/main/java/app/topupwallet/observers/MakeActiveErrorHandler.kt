package app.topupwallet.observers

import com.cydador.android.ui.pay.topupwallet.TopUpWalletViewModel
import logging.Logger
import kotlin.jvm.internal.Lambda

/**
 * Logs and reports a failure to make the wallet active.
 */
class MakeActiveErrorHandler(
    val viewModel: TopUpWalletViewModel
) : Lambda<Unit>(1), Function1<Throwable, Unit> {
    /**
     * Only logs and reports; no state is emitted, so the wallet views stay unchanged.
     */
    override fun invoke(throwable: Throwable) {
        Logger.e(throwable, "Failed to make wallet active")
        viewModel.errorReporter.report(throwable)
    }
}
