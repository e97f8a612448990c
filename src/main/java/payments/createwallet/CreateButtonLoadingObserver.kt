/*
 * While the Boolean value is true, the create button's label is cleared and a loading animation is
 * shown and played. On false or null, the animation is cancelled and hidden, and the create-wallet
 * label is restored.
 */
package payments.createwallet

import android.view.View
import androidx.lifecycle.Observer
import app.ui2.setVisible
import com.cydador.android.ui.pay.wallets.createwallet.CreateWalletActivity
import com.vitastudent.my.R
import kotlinx.android.synthetic.main.activity_create_wallet.*

class CreateButtonLoadingObserver<T> (private val activity: CreateWalletActivity) : Observer<T> {

    override fun onChanged(t: T) {
        val is_loading = t as Boolean? == true
        if (is_loading) {
            activity.psgb_acw_create.text = ""
            activity.ajp_acw_create_loading.setVisible()
            activity.ajp_acw_create_loading.playAnimation()
        } else {
            activity.ajp_acw_create_loading.cancelAnimation()
            activity.ajp_acw_create_loading.visibility = View.GONE
            activity.psgb_acw_create.text = activity.getText(R.string.payment_create_wallet_create_wallet_action)
        }
    }

}
