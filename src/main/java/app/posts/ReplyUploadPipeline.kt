/*
 * For a reply, uploads each attachment in list order, one at a time through ReplyUploadFunction,
 * collects the results into a list, and on success passes that list to UploadResultConsumer.
 */
package app.posts

import com.cydador.android.data.api.responses.models.post.ApiPostReply
import ix.h_2
import io.reactivex.Flowable
import org.reactivestreams.Publisher

internal class ReplyUploadPipeline(
    val owner: PostRepositoryImpl,
    val attachments: List<Any>,
    val postId: String,
    val replyId: String,
    val count: Int
) : h_2<ApiPostReply, Any> {

    override fun apply(t: ApiPostReply): Any {
        return Flowable.fromIterable(attachments)
                .concatMap(ReplyUploadFunction(this, t) as io.reactivex.functions.Function<Any, Publisher<Pair<*, *>>>)
                .toList()
                .doOnSuccess(UploadResultConsumer(this))
    }
}
