package app.pay.confirm

import logging.Logger

/** A failed wallet load puts the error in the wallet state, which the screen shows. */
class WalletsErrorHandler(private val owner: PaymentConfirmationViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Logger.e(p1, "Failed to load wallets")
        owner.logger.report(p1)
        owner.walletState.value = owner.walletState.value!!.copy(loading = false, error = p1)
    }
}
