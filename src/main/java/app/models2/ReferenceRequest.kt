/*
 * Sends a reference with optional recipients; because recipients is a Set, it holds no duplicates.
 */
package app.models2

import com.google.gson.annotations.SerializedName

data class ReferenceRequest(
    @SerializedName("reference") val reference: String?,
    @SerializedName("recipients") val recipients: Set<String>? = null
) {
    override fun toString(): String = "██"
}
