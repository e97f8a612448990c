/*
 * Forwards the given Throwable as it is into the view model's error LiveData.
 */
package payments.createwallet

import com.cydador.android.ui.pay.wallets.createwallet.CreateWalletViewModel

class WalletLoadErrorForwarder (private val viewModel: CreateWalletViewModel) :  (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        viewModel.error.value = p1
    }

}
