package updatecard

import androidx.lifecycle.Observer
import app.question.mapping.getSelectExtension
import com.cydador.android.ui.pay.wallets.createwallet.updatecard.UpdateCreditCardActivity

/**
 * Marks the card at the given position of the list as chosen.
 */
class SelectedCardObserver(private val activity: UpdateCreditCardActivity) : Observer<Int> {
    override fun onChanged(position: Int?) {
        if (position == null || position < 0) return
        activity.cardAdapter.getSelectExtension().selectPosition(position, false, false)
    }
}
