/*
 * Maps each ErrorReason to one string resource and hands it to the activity's showAlert. The when
 * is an enum expression with no else, so a new ErrorReason stops compiling until it gets a string
 * here.
 */
package updatecard

import androidx.lifecycle.Observer
import com.cydador.android.ui.pay.wallets.createwallet.updatecard.UpdateCreditCardActivity
import com.cydador.android.ui.pay.wallets.createwallet.updatecard.UpdateCreditCardViewModel.ErrorReason
import com.vitastudent.my.R

/**
 * Tells the user why the card could not be saved; a null reason shows nothing.
 */
class ErrorMessageObserver(private val activity: UpdateCreditCardActivity) : Observer<ErrorReason> {
    override fun onChanged(reason: ErrorReason?) {
        val message = when (reason ?: return) {
            ErrorReason.USER_NOT_HAVE_ACCOUNT -> R.string.update_credit_card_user_not_have_account_error
            ErrorReason.USER_IS_NOT_AUTHORIZED -> R.string.update_credit_card_user_is_not_authorized_error
            ErrorReason.NO_CONNECTION_TO_PAYMENT_PROVIDER -> R.string.update_credit_card_no_connection_error
            ErrorReason.INVALID_CARD_DETAILS -> R.string.update_credit_card_invalid_card_details_error
            ErrorReason.DOES_NOT_HAVE_ACCOUNT_WALLET_CARD -> R.string.update_credit_card_no_wallet_card_error
            ErrorReason.INTERNAL_SERVER_ERROR -> R.string.update_credit_card_internal_server_error
        }
        // Each value set on the LiveData raises its own alert, even a repeat of the last reason.
        activity.showAlert(message)
    }
}
