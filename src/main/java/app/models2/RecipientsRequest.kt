package app.models2

import wb.b_2

/**
 * The list may hold duplicates and may be null; toString hides it.
 */
data class RecipientsRequest(
    @b_2("recipients") val recipients: List<String>?
) {
    override fun toString(): String = "██"
}
