/*
 * Opens the payment order details screen for each observed paid reply, passing that reply and the
 * current request draft as extras.
 */
package renvora.ui

import android.content.Intent
import androidx.lifecycle.Observer
import app.model3.Choice
import com.cydador.android.ui.cydador.wallet.requests.details.requiredinfo.details.RepliesListOnSpecificRequiredQuestionActivity
import com.cydador.android.ui.cydador.wallet.requests.details.requiredinfo.details.paymentdetails.PaymentOrderDetailsActivity

class PaymentDetailsLauncher(val activity: RepliesListOnSpecificRequiredQuestionActivity) : Observer<Any?> {
  /**
   * Null values open nothing. The request is read when the reply arrives, so the extra is null if
   * requestLiveData has no value yet.
   */
  override fun onChanged(obj: Any?) {
    (obj as Choice.PaidReply?)?.let {
      val request = activity.viewModel.requestLiveData.value
      activity.startActivity(Intent(activity, PaymentOrderDetailsActivity::class.java).also { intent: Intent ->
        intent.putExtra("CYDADOR_MODEL", request)
        intent.putExtra("PAYMENT_REPLY_MODEL", it)
      })
    }

  }
}
