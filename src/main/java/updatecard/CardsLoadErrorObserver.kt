package updatecard

import androidx.lifecycle.Observer
import com.cydador.android.ui.pay.wallets.createwallet.updatecard.UpdateCreditCardActivity
import com.vitastudent.my.R

/**
 * The saved cards could not be loaded: the user is told, and may still add a new card.
 */
class CardsLoadErrorObserver(private val activity: UpdateCreditCardActivity) : Observer<Unit> {
    override fun onChanged(event: Unit?) {
        activity.showAlert(R.string.update_credit_card_cards_load_error)
    }
}
