/*
 * Sends a post reaction along with a required anonymous flag, so every request states whether the
 * reaction is anonymous.
 */
package app.models2

import com.cydador.android.data.api.responses.models.post.ApiPostReaction
import com.google.gson.annotations.SerializedName

data class ReactionRequest(
    @SerializedName("reaction") val reaction: ApiPostReaction?,
    @SerializedName("anonymous") val anonymous: Boolean
) {
    override fun toString(): String = "██"
}
