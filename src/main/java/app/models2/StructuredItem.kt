/*
 * Gson model pairing a type string with an ApiStructuredContent; both are nullable and serialized
 * under the keys type and structuredContent.
 */
package app.models2

import com.cydador.android.data.api.responses.models.post.ApiStructuredContent
import com.google.gson.annotations.SerializedName

data class StructuredItem(
        @SerializedName("type")
        val type: String?,
        @SerializedName("structuredContent")
        val structuredContent: ApiStructuredContent?
) {
    override fun toString(): String {
        return "██"
    }
}
