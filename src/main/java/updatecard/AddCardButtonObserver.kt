package updatecard

import androidx.lifecycle.Observer
import app.question.mapping.getSelectExtension
import com.cydador.android.ui.pay.wallets.createwallet.updatecard.UpdateCreditCardActivity

/**
 * The new-card form became valid, so that card is the one to add: no saved card stays chosen in
 * the list.
 */
class AddCardButtonObserver(private val activity: UpdateCreditCardActivity) : Observer<Unit> {
    override fun onChanged(event: Unit?) {
        activity.cardAdapter.getSelectExtension().deselectAll()
    }
}
