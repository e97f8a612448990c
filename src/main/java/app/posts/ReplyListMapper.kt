/*
 * Takes the reply list from a successful response, giving an empty list when replies is null. A
 * failing status or null body throws ResumeSignal(0).
 */
package app.posts

import com.cydador.android.data.api.responses.PostRepliesResponse
import ix.h_2
import jumps.ResumeSignal
import retrofit2.Response

object ReplyListMapper : h_2<Any, Any> {
    override fun apply(t: Any): Any {
        val response = t as Response<*>
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                return (body as PostRepliesResponse).replies.orEmpty()
            }
        }
        throw ResumeSignal(0)
    }
}
