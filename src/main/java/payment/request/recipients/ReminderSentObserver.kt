/*
 * Shows the reminders-sent toast for any non-null value, so false triggers it just as true does.
 * Null is ignored.
 */
package payment.request.recipients

import androidx.lifecycle.Observer
import app.cydador.creation.AppHelper
import com.cydador.android.ui.cydador.wallet.requests.details.PaymentRequestDetailsActivity
import com.vitastudent.my.R

class ReminderSentObserver<T>(val activity: PaymentRequestDetailsActivity) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        if (t != null) {
            AppHelper.showToastRes(activity, R.string.payment_reminders_sent_successfully)
        }
    }
}
