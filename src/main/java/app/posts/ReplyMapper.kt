/*
 * Returns a successful response's body as ApiPostReply. A failing status and a missing body both
 * throw SkipSignal(0) instead of returning.
 */
package app.posts

import com.cydador.android.data.api.responses.models.post.ApiPostReply
import ix.h_2
import jumps.SkipSignal
import retrofit2.Response

object ReplyMapper : h_2<Any, Any> {
    override fun apply(t: Any): Any {
        val response = t as Response<*>
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                return body as ApiPostReply
            }
        }
        throw SkipSignal(0)
    }
}
