/*
 * Handles a chosen slot according to the persona. For an admin, it stores the slot as the
 * fragment's bookingRequest and opens the recipient list screen for a result under
 * REQUEST_PICK_RECIPIENTS, passing the venue id, the theme and an empty list. For anyone else, it
 * books the slot at once through bookSlot.
 */
package app.booking

import android.content.Context
import android.content.Intent
import app.calendar.ModelConverters
import app.model6.Batch
import app.model7.Conversation
import kotlin.jvm.internal.Lambda

internal class DordaTorHandler(
    private val host: BookingManagementFragment,
    private val persona: Conversation
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val booking: BookingSlot = p1 as BookingSlot
        if (persona.isAdmin) {
            val fragment = host.fragment
            fragment.bookingRequest = booking
            val context: Context = fragment.requireContext()
            fragment.startActivityForResult(
                ModelConverters.withPackage(
                    Intent("action.launch.recipientlist"),
                    context
                )
                    .putExtra(
                        "arg.recipientlist.configuration",
                        Batch(
                            host.fragment.configuration.venueId,
                            host.fragment.configuration.theme,
                            ArrayList()
                        )
                    ),
                BookingManagementFragment.REQUEST_PICK_RECIPIENTS
            )
        } else {
            val fragment2 = host.fragment
            // Null identities make bookSlot book for the current persona alone.
            fragment2.viewModel.bookSlot(booking, null)
        }
        return Unit
    }
}
