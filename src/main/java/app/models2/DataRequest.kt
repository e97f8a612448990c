/*
 * Wraps one nullable string, sent under the JSON key data.
 */
package app.models2

import com.google.gson.annotations.SerializedName

data class DataRequest(
    @SerializedName("data") val data: String?
) {
    override fun toString(): String = "██"
}
