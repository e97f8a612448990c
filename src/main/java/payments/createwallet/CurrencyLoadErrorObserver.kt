/*
 * Shows the currency-load error alert whenever a non-null Throwable is emitted; null emissions are
 * ignored.
 */
package payments.createwallet

import androidx.lifecycle.Observer
import com.cydador.android.ui.pay.wallets.createwallet.CreateWalletActivity
import com.vitastudent.my.R

class CurrencyLoadErrorObserver<T> (private val activity: CreateWalletActivity) : Observer<T> {

    override fun onChanged(t: T) {
        if (t as Throwable?  != null) {
            activity.showAlert(R.string.payment_setup_add_card_currencies_load_error)
        }
    }

}
