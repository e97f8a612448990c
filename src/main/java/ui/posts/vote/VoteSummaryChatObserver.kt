/*
 * Opens the chat screen each time a chat configuration arrives.
 */
package ui.posts.vote

import android.content.Intent
import androidx.lifecycle.Observer
import app.calendar.ModelConverters
import app.model6.PaymentSource
import com.cydador.android.ui.posts.details.vote.VoteSummaryVotersActivity

class VoteSummaryChatObserver(
    val activity: VoteSummaryVotersActivity,
) : Observer<PaymentSource.CardSource> {

    override fun onChanged(value: PaymentSource.CardSource) {
        // The configuration travels as an intent extra. A new observer is given LiveData's last
        // value, so re-observing launches the chat again.
        activity.startActivity(
            ModelConverters.withPackage(Intent("action.launch.chat"), activity)
                .putExtra("arg.chat.configuration", value)
        )
    }
}
