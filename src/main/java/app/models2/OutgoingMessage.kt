package app.models2

import app.model14.SupportType
import wb.b_2

/**
 * All fields are nullable without defaults, so each must be passed.
 */
data class OutgoingMessage(
    @b_2("destination") val destination: SupportType?,
    @b_2("subject") val subject: String?,
    @b_2("message") val message: String?
)
