package observers

import app.status2.PaymentCard
import com.cydador.android.ui.pay.topupwallet.TopUpWalletViewModel
import io.reactivex.functions.Consumer
import logging.Logger

/**
 * Takes each active wallet that the sync after a make-active call delivers; the sync itself has
 * already stored it locally, so this only logs it (on the io thread the sync runs on).
 */
class UserUpdateConsumer(
    val viewModel: TopUpWalletViewModel
) : Consumer<PaymentCard> {
    override fun accept(wallet: PaymentCard) {
        Logger.d("Synced active wallet: $wallet")
    }
}
