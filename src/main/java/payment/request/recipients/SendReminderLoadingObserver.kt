/*
 * Drives the send-reminder button's loading state, the mirror of MoveToPaidLoadingObserver. On
 * true, its text is cleared, the Lottie view is shown and played, and move-to-paid is disabled. On
 * false or null, the label is restored, the animation is cancelled and hidden, and move-to-paid is
 * enabled again.
 */
package payment.request.recipients

import android.view.View
import androidx.lifecycle.Observer
import app.ui2.ViewUtils
import com.airbnb.lottie.LottieAnimationView
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.ui.cydador.wallet.requests.details.PaymentRequestDetailsActivity
import com.vitastudent.my.R

class SendReminderLoadingObserver<T>(val activity: PaymentRequestDetailsActivity) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        if (t == true) {
            activity.findViewById<PaletteSolidGradientButton>(R.id.btn_aprd_send_reminder).setText("")
            ViewUtils.setVisible(activity.findViewById<LottieAnimationView>(R.id.ajp_aprd_send_reminder_loading))
            activity.findViewById<LottieAnimationView>(R.id.ajp_aprd_send_reminder_loading).playAnimation()
            // With move-to-paid disabled, only one of the two actions can be started while this
            // one loads.
            activity.findViewById<PaletteSolidGradientButton>(R.id.btn_aprd_move_to_paid).isEnabled = false
        } else {
            val animationView = activity.findViewById<LottieAnimationView>(R.id.ajp_aprd_send_reminder_loading)
            activity.findViewById<PaletteSolidGradientButton>(R.id.btn_aprd_send_reminder).setText(activity.getText(R.string.payment_request_details_action_send_reminder))
            animationView.cancelAnimation()
            animationView.setVisibility(View.GONE)
            // This enables move-to-paid unconditionally, whatever ReminderButtonsObserver last
            // set.
            activity.findViewById<PaletteSolidGradientButton>(R.id.btn_aprd_move_to_paid).isEnabled = true
        }
    }
}
