/*
 * Drives the move-to-paid button's loading state. On true, the button text is cleared, the Lottie
 * view is shown and played, and the send-reminder button is disabled while it runs. On false or
 * null, the label is restored, the animation is cancelled and hidden, and send-reminder is enabled
 * again. SendReminderLoadingObserver does the same with the two buttons swapped.
 */
package payment.request.recipients

import android.view.View
import androidx.lifecycle.Observer
import app.ui2.ViewUtils
import com.airbnb.lottie.LottieAnimationView
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.ui.cydador.wallet.requests.details.PaymentRequestDetailsActivity
import com.vitastudent.my.R

class MoveToPaidLoadingObserver<T>(val activity: PaymentRequestDetailsActivity) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        if (t == true) {
            activity.findViewById<PaletteSolidGradientButton>(R.id.btn_aprd_move_to_paid).setText("")
            ViewUtils.setVisible(activity.findViewById<LottieAnimationView>(R.id.ajp_aprd_move_to_paid_loading))
            activity.findViewById<LottieAnimationView>(R.id.ajp_aprd_move_to_paid_loading).playAnimation()
            activity.findViewById<PaletteSolidGradientButton>(R.id.btn_aprd_send_reminder).isEnabled = false
        } else {
            // Null reaches this branch as well as false.
            val animationView = activity.findViewById<LottieAnimationView>(R.id.ajp_aprd_move_to_paid_loading)
            activity.findViewById<PaletteSolidGradientButton>(R.id.btn_aprd_move_to_paid).setText(activity.getText(R.string.payment_request_details_action_move_to_paid))
            animationView.cancelAnimation()
            animationView.setVisibility(View.GONE)
            // This sets enabled to true regardless of the list that ReminderButtonsObserver
            // checks.
            activity.findViewById<PaletteSolidGradientButton>(R.id.btn_aprd_send_reminder).isEnabled = true
        }
    }
}
