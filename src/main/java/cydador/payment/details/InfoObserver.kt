/*
 * When payment info arrives, puts its title on the toolbar and hands its info to the details view;
 * null values are ignored.
 */
package cydador.payment.details

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import app.model3.Choice
import com.cydador.android.ui.cydador.wallet.requests.details.requiredinfo.details.paymentdetails.PaymentOrderDetailsActivity
import com.cydador.android.ui.posts.details.paymentrequest.info.PaymentDetailsInfoView
import com.vitastudent.my.R

class InfoObserver<T>(
        private val activity: PaymentOrderDetailsActivity
) : Observer<Choice.PaidReply> {
    override fun onChanged(info: Choice.PaidReply?) {
        info?.let {
            with(activity) {
                findViewById<Toolbar>(R.id.toolbar_apod).title = it.title
                // Both views are looked up on each change, so the activity's layout must contain
                // toolbar_apod and rv_apod_info_item or the call fails.
                findViewById<PaymentDetailsInfoView>(R.id.rv_apod_info_item).set(it.info)
            }
        }
    }
}
