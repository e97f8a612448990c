/*
 * Takes a newly received PaymentCard, logs it, and emits a copy of the view model's state. In that
 * copy, accountState.account is replaced by CommonUtils.toOfferRecord of the card, and every other
 * field is kept.
 */
package app.payments2

import app.booking2.CommonUtils
import logging.Logger
import app.status2.PaymentCard
import kotlin.jvm.internal.Lambda

internal class ActiveWalletChangeHandler(private val viewModel: WalletViewModel) : Lambda<Unit>(1), Function1<PaymentCard, Unit> {

    override fun invoke(wallet: PaymentCard) {
        Logger.debug("New active wallet received: $wallet")
        val state = viewModel.stateStore.value()
        viewModel.stateStore.emit(state.copy(accountState = state.accountState.copy(account = CommonUtils.toOfferRecord(wallet))))
    }
}
