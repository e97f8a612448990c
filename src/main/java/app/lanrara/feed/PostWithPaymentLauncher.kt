/*
 * Starts the post-with-payment screen for a booking and waits for its result. It packs the
 * booking's origin id, id, language and the flag into a resolved destination. It sends that
 * destination as an extra on an action intent passed through withPackage with the activity, then
 * launches for result.
 */
package app.lanrara.feed

import android.content.Intent
import app.booking2.Booking
import app.calendar.withPackage
import app.model6.Destination

class PostWithPaymentLauncher(private val host: PostWithPaymentHost) : (Booking, Boolean) -> Unit {
    override fun invoke(booking: Booking, configurationItem: Boolean) {
        val activity = host.activity
        // The result of this launch comes back to the host activity under this code.
        val requestCode = 342
        val userdef = Destination.ResolvedDestination(
            booking.origin.id,
            booking.id,
            booking.language,
            configurationItem
        )
        val baseIntent = Intent("action.launch.postwithpayment")
        val intent = baseIntent.withPackage(activity)
        intent.putExtra("arg.postwithpayment.configuration", userdef)
        activity.startActivityForResult(intent, requestCode)
    }
}
