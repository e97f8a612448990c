/*
 * Drives the send-refund button's loading state. On true, its text is cleared and the Lottie view
 * is shown and played. On false or null, the send-refund label is restored and the animation is
 * cancelled and hidden. No other button is enabled or disabled here.
 */
package payment.request.recipients

import android.view.View
import androidx.lifecycle.Observer
import app.ui2.ViewUtils
import com.airbnb.lottie.LottieAnimationView
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.ui.cydador.wallet.requests.details.PaymentRequestDetailsActivity
import com.vitastudent.my.R

class SendRefundLoadingObserver<T>(val activity: PaymentRequestDetailsActivity) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        if (t == true) {
            activity.findViewById<PaletteSolidGradientButton>(R.id.btn_aprd_send_refund).setText("")
            ViewUtils.setVisible(activity.findViewById<LottieAnimationView>(R.id.ajp_aprd_send_refund_loading))
            activity.findViewById<LottieAnimationView>(R.id.ajp_aprd_send_refund_loading).playAnimation()
        } else {
            // Null reaches this branch as well as false.
            val animationView = activity.findViewById<LottieAnimationView>(R.id.ajp_aprd_send_refund_loading)
            activity.findViewById<PaletteSolidGradientButton>(R.id.btn_aprd_send_refund).setText(activity.getText(R.string.payment_request_details_action_send_refund))
            animationView.cancelAnimation()
            animationView.setVisibility(View.GONE)
        }
    }
}
