/*
 * Turns each chat configuration the view model emits into a launch of the chat screen from the
 * observing fragment, with the configuration passed as an intent extra.
 */
package eventsummary.guests

import android.content.Intent
import androidx.lifecycle.Observer
import app.calendar.withPackage
import app.model6.PaymentSource

class ChatLaunchObserver(
    private val fragment: SummaryGuestsFragment
) : Observer<PaymentSource.CardSource> {

    /**
     * Launches on every change, including a null value.
     */
    override fun onChanged(pageConfig: PaymentSource.CardSource?) {
        // Opens the chat screen with the received configuration.
        fragment.startActivity(
            Intent("action.launch.chat").withPackage(fragment.requireContext())
                .putExtra(
                    "arg.chat.configuration",
                    pageConfig
                )
        )
    }
}
