/*
 * Pairs the captured post details with the incoming value cast to a list; a non-list input throws
 * ClassCastException.
 */
package app.posts

import com.cydador.android.data.api.responses.models.post.ApiPostDetails
import ix.h_2

internal class DetailsListPairer(private val details: ApiPostDetails) : h_2<Any, Pair<ApiPostDetails, Any>> {
    override fun apply(t: Any) = details to t as List<*>
}
