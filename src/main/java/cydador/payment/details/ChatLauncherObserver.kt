/*
 * Starts the chat screen each time a chat configuration is published. An intent with the chat
 * launch action is passed through ModelConverters.withPackage and carries the CardSource as the
 * chat configuration extra.
 */
package cydador.payment.details

import android.content.Intent
import androidx.lifecycle.Observer
import app.calendar.ModelConverters
import app.model6.PaymentSource.CardSource
import com.cydador.android.ui.cydador.wallet.requests.details.requiredinfo.details.paymentdetails.PaymentOrderDetailsActivity

class ChatLauncherObserver<T>(
    private val activity: PaymentOrderDetailsActivity
) : Observer<CardSource> {
    override fun onChanged(t: CardSource) {
        with(activity) {
            startActivity(
                ModelConverters.withPackage(Intent("action.launch.chat"), this)
                    .putExtra("arg.chat.configuration", t)
            )
        }
    }
}
