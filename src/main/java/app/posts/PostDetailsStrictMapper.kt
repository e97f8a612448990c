/*
 * Returns the body of a successful response as ApiPostDetails. A failing status and a null body
 * both throw ResumeSignal(1), so the two cases look the same downstream.
 */
package app.posts

import com.cydador.android.data.api.responses.models.post.ApiPostDetails
import ix.h_2
import jumps.ResumeSignal
import retrofit2.Response

object PostDetailsStrictMapper : h_2<Any, Any> {
    override fun apply(t: Any): Any {
        val response = t as Response<*>
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                return body as ApiPostDetails
            }
        }
        throw ResumeSignal(1)
    }
}
