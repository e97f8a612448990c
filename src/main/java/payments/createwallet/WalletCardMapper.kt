/*
 * The success handler for wallet creation. It clears the creating flag, then converts the returned
 * PaymentCard with CommonUtils.toOfferRecord and publishes the result as accountLiveData.
 */
package payments.createwallet

import app.booking2.CommonUtils
import app.status2.PaymentCard
import com.cydador.android.ui.pay.wallets.createwallet.CreateWalletViewModel

class WalletCardMapper (private val viewModel: CreateWalletViewModel) :  (PaymentCard) -> Unit {

    override fun invoke(p1: PaymentCard) {
        viewModel.isCreating.value = false
        viewModel.accountLiveData.value = CommonUtils.toOfferRecord(p1)
    }

}
