// Stand-in for the Firebase Auth error table: the code name and message of each status code the
// app turns into an exception.
package app.auth.call

import android.util.Pair
import com.google.android.gms.common.api.Status
import com.google.firebase.auth.FirebaseAuthException

object AddressInfo {
    @JvmField
    val errors: Map<Int, Pair<String, String>> = mapOf(
        17007 to Pair("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already used by another account."),
        17012 to Pair("ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL", "An account already exists with this email and another sign-in method."),
        17024 to Pair("ERROR_USER_MISMATCH", "The credential does not belong to the signed-in user."),
        17025 to Pair("ERROR_CREDENTIAL_ALREADY_IN_USE", "This credential is already linked to another account."),
        17078 to Pair("ERROR_SECOND_FACTOR_REQUIRED", "A second factor is needed to sign in."))

    @JvmStatic
    fun errorCode(statusCode: Int): String = errors[statusCode]?.first ?: "ERROR_INTERNAL_ERROR"

    /** The message, with the status's own message after it when it has one. */
    @JvmStatic
    fun formatMessage(message: String, status: Status): String =
        status.statusMessage?.takeIf { it.isNotEmpty() }?.let { "$message [ $it ]" } ?: message

    @JvmStatic
    fun toException(status: Status): Exception = FirebaseAuthException(errorCode(status.statusCode),
        formatMessage(errors[status.statusCode]?.second ?: "An internal error has occurred.", status))
}
