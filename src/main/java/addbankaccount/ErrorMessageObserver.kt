/*
 * Returns an Observer that maps each observed AddBankAccountError to a string resource and passes
 * it to the activity's showAlert.
 */
package addbankaccount

import androidx.lifecycle.Observer
import com.cydador.android.ui.pay.withdraw.addbankaccount.AddBankAccountActivity
import com.cydador.android.ui.pay.withdraw.addbankaccount.AddBankAccountViewModel
import com.vitastudent.my.R

@Suppress("FunctionName", "PrivatePropertyName")
internal fun <T> ErrorMessageObserver(activity: AddBankAccountActivity) = Observer<T> {
    // Three enum values get their own text. INTERNAL_SERVER_ERROR, null and any other value fall
    // to the else branch, so a null emission still shows the internal server error text.
    val message = when(it as AddBankAccountViewModel.AddBankAccountError?) {
        AddBankAccountViewModel.AddBankAccountError.USER_IS_NOT_AUTHORIZED    -> {
            R.string.payment_setup_top_up_wallet_user_is_not_authorized_error
        }
        AddBankAccountViewModel.AddBankAccountError.USER_NOT_HAVE_ACCOUNT     -> {
            R.string.payment_setup_top_up_wallet_you_have_not_active_account_error
        }
        AddBankAccountViewModel.AddBankAccountError.SOME_ACCOUNT_PROPERTIES_MISSING -> {
            R.string.payment_setup_top_up_wallet_some_account_properties_missing_error
        }
        else                          -> {
            R.string.payment_setup_top_up_wallet_internal_server_error
        }
    }

    // This call sits outside the when, so every emission shows an alert, null included.
    activity.showAlert(message)
}
