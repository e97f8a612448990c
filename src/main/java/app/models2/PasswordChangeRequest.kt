package app.models2

import wb.b_2

/**
 * Both passwords are kept out of toString, which returns a fixed string.
 */
data class PasswordChangeRequest(
    @b_2("password") val password: String?,
    @b_2("newPassword") val newPassword: String?
) {
    override fun toString(): String = "██"
}
