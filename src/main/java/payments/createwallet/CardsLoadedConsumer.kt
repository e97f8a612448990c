/*
 * Chooses a card from a loaded ProviderRecord list, stores it and its validity in the view model,
 * and then calls updateCanCreate.
 */
package payments.createwallet

import app.booking2.Route
import app.mapper.toRoute
import app.status2.ProviderRecord
import app.status2.ValidationResult
import com.cydador.android.ui.pay.wallets.createwallet.CreateWalletViewModel
import io.reactivex.functions.Consumer

class CardsLoadedConsumer<T> (private val viewModel: CreateWalletViewModel) : Consumer<T> {

    override fun accept(t: T) {
        val cards = t as List<ProviderRecord>
        // An empty list sets validity to false but leaves selectedCard unchanged.
        if (cards.isNotEmpty()) {
            var checkCard: Route? = null
            var newCheckCard: Route? = null
            // The first record whose provider isn't INVALID is taken and ends the loop. Before
            // that, each enabled record replaces newCheckCard, so [INVALID enabled, INVALID
            // enabled] picks the second one.
            for (card in cards) {
                if (card.provider != ValidationResult.INVALID) {
                    checkCard = card.toRoute()
                    break
                }
                if (card.enabled) {
                    newCheckCard = card.toRoute()
                }
            }
            if (checkCard != null) newCheckCard = checkCard
            viewModel.selectedCard.value = newCheckCard
            viewModel.isCardValid.value = newCheckCard != null
        } else viewModel.isCardValid.value = false

        viewModel.updateCanCreate()
    }

}
