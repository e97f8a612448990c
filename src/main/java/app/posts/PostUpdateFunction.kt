package app.posts

import android.net.Uri
import com.cydador.android.data.api.responses.models.post.ApiPostDetails
import ix.h_2

internal class PostUpdateFunction(
    private val owner: PostRepositoryImpl,
    private val postId: String,
    private val details: ApiPostDetails,
    private val token: String
) : h_2<String, Any> {
    /**
     * The incoming string is the file's URI; it is uploaded against the post's uri, id and version.
     */
    override fun apply(t: String): Any = owner.attachmentUploader.uploadFromUri(Uri.parse(t), postId, details.uri, details.id, details.version, token)
            .z()
}
