package app.models2

import wb.b_2

/**
 * toString is constant, so the email and password never appear in it.
 */
data class EmailChangeRequest(
    @b_2("newEmailAddress") val newEmailAddress: String?,
    @b_2("password") val password: String?
) {
    override fun toString(): String = "██"
}
