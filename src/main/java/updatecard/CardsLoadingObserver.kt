package updatecard

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.cydador.android.ui.pay.wallets.createwallet.updatecard.UpdateCreditCardActivity
import com.vitastudent.my.R

/**
 * While the saved cards load, their list is hidden and the loading view shows; both swap back once
 * the load is over, whether it gave cards or an error.
 */
class CardsLoadingObserver(private val activity: UpdateCreditCardActivity) : Observer<Boolean> {
    override fun onChanged(loading: Boolean?) {
        val isLoading = loading == true
        activity.findViewById<RecyclerView>(R.id.rv_aucc_cards).visibility = if (isLoading) View.GONE else View.VISIBLE
        activity.findViewById<View>(R.id.pb_aucc_cards_loading).visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
