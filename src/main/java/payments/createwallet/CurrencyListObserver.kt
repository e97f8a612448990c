/*
 * When the launching intent carries a "desired_currency" extra and that currency appears in the
 * newly loaded list, it is preselected in the currency field; otherwise the field is left
 * untouched.
 */
package payments.createwallet

import androidx.lifecycle.Observer
import com.cydador.android.ui.pay.wallets.createwallet.CreateWalletActivity
import kotlinx.android.synthetic.main.activity_create_wallet.*

class CurrencyListObserver<T> (private val activity: CreateWalletActivity) : Observer<T> {

    override fun onChanged(t: T) {
        val list = t as List<String>
        if (activity.intent.hasExtra("desired_currency")) {
            val currency = activity.intent.getStringExtra("desired_currency")
            if (list.contains(currency)) {
                    activity.ms_acw_currency.setText(currency)
            }
        }
    }

}
