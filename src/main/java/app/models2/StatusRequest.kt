package app.models2

import wb.b_2

/**
 * The string form is fixed, so status never appears in it.
 */
data class StatusRequest(
    @b_2("status") val status: String?
) {
    override fun toString(): String = "██"
}
