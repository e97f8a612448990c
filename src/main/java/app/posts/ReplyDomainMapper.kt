package app.posts

import com.cydador.android.data.api.responses.models.post.ApiPostReply
import ix.h_2

object ReplyDomainMapper : h_2<Any, Any> {
    override fun apply(t: Any): Any {
        // Input must already be an ApiPostReply; anything else fails the cast.
        val apiReply = t as ApiPostReply
        return apiReply.toDomain()
    }
}
