package app.pin

import ix.h_2
import reminder.ReminderDetails
import reminder.ReminderType

/**
 * Copies each pinned reminder's schedule onto its state, then drops pins
 * without a state and states that do not require approval.
 */
object UnpinnedItemsFilter : h_2<Any, Any> {

    override fun apply(items: Any): Any {
        @Suppress("UNCHECKED_CAST")
        val reminders = items as List<ReminderDetails>

        // Runs before the filter, so states of reminders dropped below are mutated too.
        reminders.forEach { r ->
            r.state?.let {
                if (r.kind == ReminderType.PIN) {
                    it.approval = r.schedule
                }
            }
        }

        return reminders.filterNot {
            // && binds tighter than ||; non-pin reminders without a state are kept.
            it.kind == ReminderType.PIN && it.state == null || it.state != null && !it.state!!.requiresApproval
        }
    }
}
