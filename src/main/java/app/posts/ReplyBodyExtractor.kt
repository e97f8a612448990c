/*
 * Returns the reply body from a successful response; an unsuccessful response or a missing body
 * throws ResumeSignal with argument 1.
 */
package app.posts

import com.cydador.android.data.api.responses.models.post.ApiPostReply
import ix.h_2
import retrofit2.Response
import jumps.ResumeSignal

internal object ReplyBodyExtractor : h_2<Response<*>, Any> {
    override fun apply(t: Response<*>) = if (t.isSuccessful) {
        t.body() as ApiPostReply? ?: throw ResumeSignal(1)
    } else {
        throw ResumeSignal(1)
    }
}
