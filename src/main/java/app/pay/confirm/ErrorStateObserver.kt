/*
 * Reacts to each Command: a confirmed command hides the review message. Any other command passes
 * its details to showDetails when they are present. This includes one whose confirmed flag is
 * null.
 */
package app.pay.confirm

import android.view.View
import androidx.lifecycle.Observer
import app.pay.confirm.PaymentConfirmationViewModel.Command
import com.cydador.android.ui.pay.confirmation.PaymentConfirmationActivity

class ErrorStateObserver<T>(private val activity: PaymentConfirmationActivity) : Observer<T> {
    override fun onChanged(data: T) {
        val c = data as Command
        when {
            c.confirmed == true -> {
                activity.binding.reviewMessage.visibility = View.GONE
            }
            else -> {
                val details = c.details
                if (details != null) activity.showDetails(details)
            }
        }

    }
}
