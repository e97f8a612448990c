/*
 * Wraps a nullable list of recipient strings, sent under the key recipients.
 */
package app.models2

import com.google.gson.annotations.SerializedName

data class RecipientsRequest(
    @SerializedName("recipients") val recipients: List<String>?
) {
    override fun toString(): String = "██"
}
