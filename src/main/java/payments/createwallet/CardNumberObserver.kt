/*
 * Writes the realm of each emitted Route into the card-number text view; a null emission leaves
 * the previous text in place.
 */
package payments.createwallet

import androidx.lifecycle.Observer
import app.booking2.Route
import com.cydador.android.ui.pay.wallets.createwallet.CreateWalletActivity
import kotlinx.android.synthetic.main.activity_create_wallet.*

class CardNumberObserver<T> (private val activity: CreateWalletActivity) : Observer<T> {

    override fun onChanged(t: T) {
        val pcc = t as Route?
        if (pcc != null) {
            activity.tv_acw_cardlayout_cardnumber.text = pcc.realm
        }
    }

}
