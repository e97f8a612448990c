/*
 * Enables the send-refund button only when the list is non-null and holds at least one element.
 */
package payment.request.recipients

import androidx.lifecycle.Observer
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.ui.cydador.wallet.requests.details.PaymentRequestDetailsActivity
import com.vitastudent.my.R

class SendRefundButtonObserver<T>(val activity: PaymentRequestDetailsActivity) : Observer<List<*>> {
    override fun onChanged(t: List<*>?) {
        activity.findViewById<PaletteSolidGradientButton>(R.id.btn_aprd_send_refund).setEnabled(t != null && t.size > 0)
    }
}
