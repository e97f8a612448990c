/*
 * Enables the create button only when the value is true; false and null both disable it.
 */
package payments.createwallet

import androidx.lifecycle.Observer
import com.cydador.android.ui.pay.wallets.createwallet.CreateWalletActivity
import kotlinx.android.synthetic.main.activity_create_wallet.*

class CreateWalletButtonObserver<T> (private val activity: CreateWalletActivity) : Observer<T> {

    override fun onChanged(t: T) {
        activity.psgb_acw_create.isEnabled = t as Boolean? == true
    }

}
