package updatecard

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.cydador.android.ui.pay.wallets.createwallet.updatecard.UpdateCreditCardActivity
import com.vitastudent.my.R

/**
 * Shows the wallet's currency, for which the card is chosen, under the toolbar's title.
 */
class SubtitleObserver(private val activity: UpdateCreditCardActivity) : Observer<String> {
    override fun onChanged(currency: String?) {
        activity.findViewById<Toolbar>(R.id.tb_aucc_toolbar).subtitle = currency
    }
}
