/*
 * Turns a CreateWalletError into a string resource and shows it through the activity's alert, so
 * every emission, null included, produces exactly one alert.
 */
package payments.createwallet

import androidx.lifecycle.Observer
import com.cydador.android.ui.pay.wallets.createwallet.CreateWalletActivity
import com.cydador.android.ui.pay.wallets.createwallet.CreateWalletViewModel
import com.vitastudent.my.R

class CreateWalletErrorObserver<T> (private val activity: CreateWalletActivity) : Observer<T> {

    override fun onChanged(t: T) {
        val create_wallet_error = t as CreateWalletViewModel.CreateWalletError?
        var errors: Int = R.string.payment_create_wallet_internal_server_error
        // Each listed error has its own string. For example, THIS_WALLET_EXIST, which
        // WalletCreationErrorMapper sets for a CancelSignal, shows the wallet-exists message.
        when (create_wallet_error) {
            CreateWalletViewModel.CreateWalletError.SOME_PROPERTIES_MISSING -> {
                errors = R.string.payment_create_wallet_some_wallet_properties_missing_error
            }
            CreateWalletViewModel.CreateWalletError.USER_IS_NOT_AUTHORIZED -> {
                errors = R.string.payment_create_wallet_user_is_not_authorized_error
            }
            CreateWalletViewModel.CreateWalletError.THIS_WALLET_EXIST -> {
                errors = R.string.payment_create_wallet_this_payment_wallet_exist_error
            }
            CreateWalletViewModel.CreateWalletError.DOES_NOT_HAVE_ACCOUNT_WALLET_CARD -> {
                errors = R.string.payment_create_wallet_does_not_have_account_wallet_card_error
            }
            else -> Unit
        }
        activity.showAlert(errors)
    }

}
