package app.models2

import com.cydador.android.data.api.responses.models.post.ApiPostReaction
import wb.b_2

/**
 * anonymous is non-null and must always be given; reaction may be null.
 */
data class ReactionRequest(
    @b_2("reaction") val reaction: ApiPostReaction?,
    @b_2("anonymous") val anonymous: Boolean
) {
    override fun toString(): String = "██"
}
