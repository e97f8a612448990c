/*
 * Maps a message to send as JSON, with a SupportType destination plus subject and body text.
 */
package app.models2

import app.model14.SupportType
import com.google.gson.annotations.SerializedName

data class OutgoingMessage(
    @SerializedName("destination") val destination: SupportType?,
    @SerializedName("subject") val subject: String?,
    @SerializedName("message") val message: String?
)
