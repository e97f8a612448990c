/*
 * Uploads one attachment, given as a URI string, for a reply, passing the pipeline's post id,
 * reply id and count plus the reply's id.
 */
package app.posts

import android.net.Uri
import com.cydador.android.data.api.responses.models.post.ApiPostReply
import ix.h_2

internal class ReplyUploadFunction(private val owner: ReplyUploadPipeline, private val reply: ApiPostReply) : h_2<Any, Any> {
    /**
     * A null reply id makes the !! throw NullPointerException.
     */
    override fun apply(t: Any): Any = owner.owner.attachmentUploader.uploadFromUri(
            Uri.parse(t as String),
            owner.postId,
            owner.replyId,
            reply.id!!,
            owner.count,
            null,
    ).y()
}
