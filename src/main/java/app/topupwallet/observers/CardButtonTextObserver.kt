package app.topupwallet.observers

import android.widget.Button
import androidx.lifecycle.Observer
import com.cydador.android.ui.pay.topupwallet.TopUpWalletActivity
import com.cydador.android.ui.pay.topupwallet.TopUpWalletViewModel
import com.vitastudent.my.R

/**
 * Updates the card selection button text when the card state changes.
 * Shows the realm or "Add details" prompt.
 */
class CardButtonTextObserver<T>(
    val activity: TopUpWalletActivity,
) : Observer<T> {
    override fun onChanged(t: T) {
        // The cast throws ClassCastException if this observer is attached to data other than
        // CardState.
        val cardState = t as TopUpWalletViewModel.CardState
        val cardButton = activity.findCachedViewById(R.id.b_atuw_card) as Button
        // Falls back to the add-details prompt when no card is selected.
        cardButton.text = cardState.card?.realm
            ?: activity.getString(R.string.pay_add_details)
    }
}
