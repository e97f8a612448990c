/*
 * For each non-null OfferRecord, makes the currency container visible and fills the balance text
 * from a format string with the record's symbol and amount.
 */
package paymentrequests3

import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import app.booking2.OfferRecord
import com.cydador.android.ui.pay.requests.PaymentRequestsListActivity
import com.vitastudent.my.R
import app.ui2.setVisible

internal class BalanceTextObserver(private val activity: PaymentRequestsListActivity) : Observer<OfferRecord?> {
    override fun onChanged(code: OfferRecord?) {
        // A null value leaves both views untouched, so the balance already shown stays on screen.
        code?.let {
            (activity.findCachedViewById(R.id.ll_aprl_currency_container) as LinearLayout).setVisible()
            (activity.findCachedViewById(R.id.tv_aprl_balance_value) as TextView).text = String.format(
                activity.getString(R.string.payment_requests_list_balance_value_format),
                code.symbol,
                code.amount)
        }
    }
}
