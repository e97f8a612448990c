package app.pin

import ix.h_2
import reminder.ReminderDetails
import reminder.ReminderType

/**
 * Attaches looked-up details to the state of pinned reminders.
 * Extracts unique identifiers of pinned states and fetches the matching data in one call.
 */
class PinnedItemsMapper(val pinPair: PinPair) : h_2<Any, Any> {

    override fun apply(items: Any): Any {
        // A non-List input throws here; wrong element types fail only when accessed.
        @Suppress("UNCHECKED_CAST")
        val reminders = items as List<ReminderDetails>

        val pinnedWithState = reminders.filter {
            it.kind == ReminderType.PIN && it.state != null
        }

        // With no pinned states, no lookup call is made and the list returns untouched.
        if (!pinnedWithState.isNullOrEmpty()) {
            // Null emails are dropped, so the single request holds each email at most once.
            val contactEmails = pinnedWithState.distinctBy { it.state!!.contactEmail }
                .mapNotNull { it.state!!.contactEmail }

            val metadata = pinPair.summary.listMediaItemsByGuids(contactEmails).d()
                .associateBy { it.id }

            // Mutates the states of the input list in place.
            reminders.forEach { r ->
                r.state?.let {
                    if (r.kind == ReminderType.PIN) it.billing = metadata[it.contactEmail]
                }
            }
        }

        return reminders
    }
}
