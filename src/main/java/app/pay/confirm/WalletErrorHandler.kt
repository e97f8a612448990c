/*
 * Reports a failed wallet fetch to the logger. Only a ContinueSignal also calls updateState with
 * walletState, so other errors change no state here.
 */
package app.pay.confirm

import jumps.ContinueSignal

class WalletErrorHandler(private val owner: PaymentConfirmationViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        x00.a_2.a.e(p1, "Failed to get active wallet")
        owner.logger.report(p1)
        if (p1 is ContinueSignal) {
            PaymentConfirmationViewModel.updateState(owner, owner.walletState)
        }
    }
}
