/*
 * Turns event and payment status keys into text from the app's string resources, read through the
 * given Context so it follows that Context's locale, and gives null where no text applies.
 */
package app.status.messages

import android.content.Context
import com.vitastudent.my.R

object PostStatusMessages {

    // Maps a status key to its localized text; unknown or null keys give null
    @JvmStatic
    fun getStatusMessage(message: String?, context: Context): String? {
        // Keys must match whole and with the same case, so "statusMsg.Event.attending" or a key
        // with a trailing space reaches else and returns null.
        return when (message) {
            "statusMsg.event.attending" -> context.getString(R.string.post_event_status_attending)
            "statusMsg.event.pending" -> context.getString(R.string.post_event_status_pending)
            "statusMsg.event.refunded" -> context.getString(R.string.post_event_status_refunded)
            "statusMsg.event.declined" -> context.getString(R.string.post_event_status_declined)
            "statusMsg.payment.pending" -> context.getString(R.string.post_payment_pending)
            "statusMsg.payment.refunded" -> context.getString(R.string.post_payment_refunded)
            "statusMsg.payment.declined" -> context.getString(R.string.post_payment_declined)
            "statusMsg.payment.paid" -> context.getString(R.string.post_payment_paid)
            else -> null
        }
    }
}
