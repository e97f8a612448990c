/*
 * Pulses the top-up button to 1.1 scale on both axes when run. Repeat count 3 in REVERSE mode
 * gives four 350 ms passes, about 1.4 s, ending at the starting scale.
 */
package app.pay.confirm

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import com.cydador.android.ui.pay.confirmation.PaymentConfirmationActivity

class PulseAnimationRunnable2(private val activity: PaymentConfirmationActivity) : Runnable {
    override fun run() {
        val pvhX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.1f)
        val pvhY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.1f)
        ObjectAnimator.ofPropertyValuesHolder(activity.binding.topUpButton, pvhX, pvhY).apply {
            repeatCount = 3
            repeatMode = ObjectAnimator.REVERSE
            duration = 350
        }.start()
    }
}
