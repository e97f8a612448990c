package app.posts

import com.cydador.android.data.api.responses.models.post.ApiPostReply
import ix.h_2
import ox.k0_2
import cx.g_2

internal class ReplyUploadPipeline(
    val owner: PostRepositoryImpl,
    val attachments: List<Any>,
    val postId: String,
    val replyId: String,
    val count: Int
) : h_2<ApiPostReply, Any> {

    /**
     * Runs every attachment through ReplyUploadFunction for this reply, then passes the collected
     * results to UploadResultConsumer.
     */
    override fun apply(t: ApiPostReply): Any {
        return k0_2(g_2.m(attachments)
                .r().a(ReplyUploadFunction(this, t))
                .e())
                .h(UploadResultConsumer(this))
    }
}
