/*
 * Enables the resend-payment-request button only when the list is non-null and non-empty.
 */
package payment.request.recipients

import androidx.lifecycle.Observer
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.ui.cydador.wallet.requests.details.PaymentRequestDetailsActivity
import com.vitastudent.my.R

class ResendButtonObserver<T>(val activity: PaymentRequestDetailsActivity) : Observer<List<*>> {
    override fun onChanged(t: List<*>?) {
        activity.findViewById<PaletteSolidGradientButton>(R.id.btn_aprd_resend_payment_request).setEnabled(t != null && t.size > 0)
    }
}
