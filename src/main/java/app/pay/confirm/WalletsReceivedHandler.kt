package app.pay.confirm

import app.booking2.OfferRecord
import kotlin.jvm.internal.Ref

/** Shows the chosen wallet, keeps it observed and synchronises the wallets once. */
class WalletsReceivedHandler(
    private val owner: PaymentConfirmationViewModel,
    private val isLoading: Ref.BooleanRef
) : (OfferRecord) -> Unit {
    override fun invoke(p1: OfferRecord) {
        owner.walletState.value = owner.walletState.value!!.copy(loading = isLoading.element)
        owner.observeWallet(p1, true, false)
        owner.updateAmount(owner.amount)
    }
}
