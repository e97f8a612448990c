/*
 * Pairs a nullable email address and phone number for a contact request body.
 */
package app.models2

import com.google.gson.annotations.SerializedName

data class ContactRequest (
    @SerializedName("emailAddress") val emailAddress: String?,
    @SerializedName("phone") val phone: String?
) {
    override fun toString(): String = "██"
}
