/*
 * Wraps one nullable status string, sent under the JSON key status.
 */
package app.models2

import com.google.gson.annotations.SerializedName

data class StatusRequest(
    @SerializedName("status") val status: String?
) {
    override fun toString(): String = "██"
}
