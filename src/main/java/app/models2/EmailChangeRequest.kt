/*
 * Sends a new email address with the password, and toString shows neither value.
 */
package app.models2

import com.google.gson.annotations.SerializedName

data class EmailChangeRequest(
    @SerializedName("newEmailAddress") val newEmailAddress: String?,
    @SerializedName("password") val password: String?
) {
    override fun toString(): String = "██"
}
