/*
 * Publishes any received Throwable unchanged to the view model's error LiveData.
 */
package payments.createwallet

import com.cydador.android.ui.pay.wallets.createwallet.CreateWalletViewModel

class WalletErrorForwarder (private val viewModel: CreateWalletViewModel) :  (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        viewModel.error.value = t
    }

}
