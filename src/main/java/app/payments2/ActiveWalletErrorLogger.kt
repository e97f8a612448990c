/*
 * Logs a failure to observe the active wallet, then forwards the throwable to the view model's
 * errorHandler for handling.
 */
package app.payments2

import logging.Logger
import kotlin.jvm.internal.Lambda

internal class ActiveWalletErrorLogger(private val viewModel: WalletViewModel) : Lambda<Unit>(1), Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        Logger.error(error, "Failed to observe active wallet")
        viewModel.errorHandler.handle(error)
    }
}
