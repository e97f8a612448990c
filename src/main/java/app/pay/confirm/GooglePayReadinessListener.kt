package app.pay.confirm

import android.view.View
import app.ui2.setVisible
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.cydador.android.ui.pay.confirmation.PaymentConfirmationActivity

/** Shows the Google Pay button only when Google Pay says it is ready. */
class GooglePayReadinessListener(private val activity: PaymentConfirmationActivity) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        val button = activity.binding.googlePayLayout.googlePayButton
        if (task.isSuccessful && task.result == true) button.setVisible() else button.visibility = View.GONE
    }
}
