package app.posts

import com.cydador.android.data.api.responses.models.post.ApiPostDetails
import ix.h_2

/**
 * Converts API post details to the domain model, typed as Any.
 */
internal object PostDomainMapper : h_2<ApiPostDetails, Any> {
    override fun apply(t: ApiPostDetails) = t.toDomain()
}
