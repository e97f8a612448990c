/*
 * Shows either the card-exists layout or the no-card layout of the wallet screen whenever a
 * Boolean value arrives, and sets the card description to match. In the no-card case, the add-card
 * action text and the description are formatted with the view model's current currency.
 */
package payments.createwallet

import android.view.View
import androidx.lifecycle.Observer
import app.ui2.setVisible
import com.cydador.android.ui.pay.wallets.createwallet.CreateWalletActivity
import com.vitastudent.my.R
import kotlinx.android.synthetic.main.activity_create_wallet.*

class CardLayoutObserver<T> (private val activity: CreateWalletActivity) : Observer<T> {

    override fun onChanged(t: T) {
        // A null value counts as false, so null shows the no-card layout.
        val hasCard = t as Boolean? == true
        if (hasCard) {
            activity.cl_acw_cardexist_layout.setVisible()
            activity.cl_acw_nocard_layout.visibility = View.GONE
            activity.tv_acw_cardlayout_description.text = activity.getString(R.string.payment_create_wallet_top_up_card_description_card_exist)
        } else {
            activity.cl_acw_cardexist_layout.visibility = View.GONE
            activity.cl_acw_nocard_layout.setVisible()
            // Both no-card strings read currency.value at this moment, so a later currency change
            // does not reformat them until this observer runs again.
            activity.tv_acw_addpayment.text = activity.getString(R.string.payment_create_wallet_add_credit_card_action, activity.viewModel.currency.value)
            activity.tv_acw_cardlayout_description.text = activity.getString(R.string.payment_create_wallet_top_up_card_description_no_card, activity.viewModel.currency.value)
        }

        activity.tv_acw_cardlayout_title.setVisible()
        activity.tv_acw_cardlayout_description.setVisible()
    }

}
