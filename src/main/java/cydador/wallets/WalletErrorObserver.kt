/*
 * Shows an alert on the wallets screen for each error type that is posted.
 */
package cydador.wallets

import androidx.lifecycle.Observer
import com.cydador.android.ui.pay.wallets.WalletsActivity
import com.cydador.android.ui.pay.wallets.WalletsViewModel.WalletsErrorType
import com.vitastudent.my.R

class WalletErrorObserver(
    private val activity: WalletsActivity
) : Observer<WalletsErrorType> {

    override fun onChanged(value: WalletsErrorType?) {
        // Two types get their own message, while SOMETHING_WENT_WRONG_TRY_AGAIN_LATER, any other
        // value and null all fall back to the internal server error text.
        activity.showAlert(
            when (value) {
                WalletsErrorType.USER_NOT_HAVE_THIS_WALLET -> R.string.payment_wallets_user_have_not_this_wallet_error
                WalletsErrorType.USER_IS_NOT_AUTHORIZED -> R.string.payment_wallets_user_is_not_authorized_error
                else -> R.string.payment_wallets_internal_server_error
            }
        )
    }
}
