package app.topupwallet.observers

import app.booking2.OfferRecord
import com.cydador.android.ui.pay.topupwallet.TopUpWalletViewModel
import logging.Logger
import kotlin.jvm.internal.Lambda

/**
 * Publishes a copy of the wallet marked as active to the local wallet state.
 */
class MadeActiveAction(
    val viewModel: TopUpWalletViewModel,
    val offer: OfferRecord
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Copies every field of the captured offer into a new record with isActive forced to true;
     * only the wallet is passed to WalletResult.
     */
    override fun invoke() {
        Logger.debug("Made active...")
        // Update the local wallet state so the UI reflects the change
        viewModel.walletState.emit(
            TopUpWalletViewModel.WalletResult(
                wallet = OfferRecord(
                    id = offer.id,
                    name = offer.name,
                    description = offer.description,
                    currency = offer.currency,
                    amount = offer.amount,
                    symbol = offer.symbol,
                    isActive = true
                )
            )
        )
    }
}
