package app.models2

import wb.b_2

/**
 * Both fields are nullable, and the string form never shows them.
 */
data class ReminderRequest(
    @b_2("reminderType") val reminderType: String?,
    @b_2("recipients") val recipients: List<String>?
) {
    override fun toString(): String = "██"
}
