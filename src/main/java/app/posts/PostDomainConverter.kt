package app.posts

import com.cydador.android.data.api.responses.models.post.ApiPostDetails
import ix.h_2

internal object PostDomainConverter : h_2<ApiPostDetails, Any> {
    /**
     * Same conversion as PostDomainMapper: API details to domain, typed as Any.
     */
    override fun apply(t: ApiPostDetails) = t.toDomain()
}
