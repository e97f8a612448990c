package updatecard

import androidx.lifecycle.Observer
import app.booking2.Route
import com.cydador.android.ui.pay.wallets.createwallet.updatecard.UpdateCreditCardActivity

/**
 * Puts the loaded cards in the list, one row each.
 */
class CardsListObserver(private val activity: UpdateCreditCardActivity) : Observer<List<Route>> {
    override fun onChanged(cards: List<Route>?) {
        activity.cardItemSource.setItems(cards.orEmpty())
    }
}
