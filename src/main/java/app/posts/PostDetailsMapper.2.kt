package app.posts

import com.cydador.android.data.api.responses.models.post.ApiPostDetails
import ix.h_2
import jumps.ExitSignal
import retrofit2.Response

object PostDetailsMapper : h_2<Any, Any> {
    override fun apply(t: Any): Any {
        val response = t as Response<*>
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                return body as ApiPostDetails
            }
        }
        // Error status and missing body are not told apart; both throw the same signal.
        throw ExitSignal(1)
    }
}
