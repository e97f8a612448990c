/*
 * Carries the current password and the new one, and toString returns a fixed string instead of
 * either.
 */
package app.models2

import com.google.gson.annotations.SerializedName

data class PasswordChangeRequest(
    @SerializedName("password") val password: String?,
    @SerializedName("newPassword") val newPassword: String?
) {
    override fun toString(): String = "██"
}
