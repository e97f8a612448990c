/*
 * Enables the move-to-paid and send-reminder buttons together only when the list is non-null and
 * holds at least one element. A null or empty list disables both.
 */
package payment.request.recipients

import androidx.lifecycle.Observer
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.ui.cydador.wallet.requests.details.PaymentRequestDetailsActivity
import com.vitastudent.my.R

class ReminderButtonsObserver<T>(val activity: PaymentRequestDetailsActivity) : Observer<List<*>> {
    override fun onChanged(t: List<*>?) {
        val isEnabled = t != null && t.size > 0
        activity.findViewById<PaletteSolidGradientButton>(R.id.btn_aprd_move_to_paid).setEnabled(isEnabled)
        activity.findViewById<PaletteSolidGradientButton>(R.id.btn_aprd_send_reminder).setEnabled(isEnabled)
    }
}
