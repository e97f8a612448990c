/*
 * Gson wrapper that serializes one possibly null ApiStructuredContent under the key
 * structuredContent, with no other fields.
 */
package app.models2

import com.cydador.android.data.api.responses.models.post.ApiStructuredContent
import com.google.gson.annotations.SerializedName

data class StructuredContentHolder(
        @SerializedName("structuredContent")
        val structuredContent: ApiStructuredContent?
) {
    override fun toString(): String {
        return "██"
    }
}
