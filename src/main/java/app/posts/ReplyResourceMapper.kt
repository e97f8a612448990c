/*
 * Ignores the incoming resource and wraps the captured response's reply body, as a domain object
 * or null when absent, in a NullableValue.
 */
package app.posts

import app.resource.Resource
import app.ui3.NullableValue
import com.cydador.android.data.api.responses.models.post.ApiPostReply
import ix.h_2
import retrofit2.Response

internal class ReplyResourceMapper(private val body: Response<*>) : h_2<Resource<*>, NullableValue<*>> {
    override fun apply(t: Resource<*>) = NullableValue((body.body() as ApiPostReply?)?.toDomain())
}
