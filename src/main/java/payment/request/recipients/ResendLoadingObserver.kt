/*
 * Drives the resend button's loading state. On true, its text is cleared and the Lottie view is
 * shown and played. On false or null, the resend label is restored and the animation is cancelled
 * and hidden. Unlike the move-to-paid and send-reminder observers, this one leaves every other
 * button's enabled state alone.
 */
package payment.request.recipients

import android.view.View
import androidx.lifecycle.Observer
import app.ui2.ViewUtils
import com.airbnb.lottie.LottieAnimationView
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.ui.cydador.wallet.requests.details.PaymentRequestDetailsActivity
import com.vitastudent.my.R

class ResendLoadingObserver<T>(val activity: PaymentRequestDetailsActivity) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        if (t == true) {
            activity.findViewById<PaletteSolidGradientButton>(R.id.btn_aprd_resend_payment_request).setText("")
            ViewUtils.setVisible(activity.findViewById<LottieAnimationView>(R.id.ajp_aprd_resend_payment_request_loading))
            activity.findViewById<LottieAnimationView>(R.id.ajp_aprd_resend_payment_request_loading).playAnimation()
        } else {
            // Null reaches this branch as well as false.
            val animationView = activity.findViewById<LottieAnimationView>(R.id.ajp_aprd_resend_payment_request_loading)
            activity.findViewById<PaletteSolidGradientButton>(R.id.btn_aprd_resend_payment_request).setText(activity.getText(R.string.payment_request_details_action_resend_payment_request))
            animationView.cancelAnimation()
            animationView.setVisibility(View.GONE)
        }
    }
}
