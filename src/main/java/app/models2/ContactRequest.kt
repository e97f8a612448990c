package app.models2

import wb.b_2

/**
 * Both contact fields are nullable; toString never shows them.
 */
data class ContactRequest (
    @b_2("emailAddress") val emailAddress: String?,
    @b_2("phone") val phone: String?
) {
    override fun toString(): String = "██"
}
