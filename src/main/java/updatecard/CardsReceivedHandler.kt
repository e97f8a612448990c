package updatecard

import app.booking2.Route
import com.cydador.android.ui.pay.wallets.createwallet.updatecard.UpdateCreditCardViewModel

/**
 * The saved cards arrived: they are listed, the active one is marked, and the form's button state
 * is worked out again now that loading is over.
 */
class CardsReceivedHandler(private val viewModel: UpdateCreditCardViewModel) : (List<Route>) -> Unit {
    override fun invoke(cards: List<Route>) {
        viewModel.isLoadingCards.value = false
        viewModel.cards.value = cards
        val active = cards.indexOfFirst { it.secure }
        if (active >= 0) viewModel.selectedIndex.value = active
        viewModel.updateButtonState()
    }
}
