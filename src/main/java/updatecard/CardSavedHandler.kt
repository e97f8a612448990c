package updatecard

import io.reactivex.functions.Action
import com.cydador.android.ui.pay.wallets.createwallet.updatecard.UpdateCreditCardViewModel

/**
 * The card was registered or made active: saving is over and the screen is dismissed.
 */
class CardSavedHandler(private val viewModel: UpdateCreditCardViewModel) : Action {
    override fun run() {
        viewModel.isUpdating.value = false
        viewModel.dismissEvent.value = Unit
    }
}
