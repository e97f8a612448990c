/*
 * Sets the currency field's checked state from the Boolean value, with null treated as unchecked.
 */
package payments.createwallet

import androidx.lifecycle.Observer
import com.cydador.android.ui.pay.wallets.createwallet.CreateWalletActivity
import kotlinx.android.synthetic.main.activity_create_wallet.*

class CurrencySpinnerCheckedObserver<T> (private val activity: CreateWalletActivity) : Observer<T> {

    override fun onChanged(t: T) {
        activity.ms_acw_currency.setChecked(t as Boolean? == true)
    }

}
