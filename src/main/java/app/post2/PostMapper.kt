package app.post2

import forms.Choice
import app.model5.AttachmentBundle
import io.reactivex.Completable
import io.reactivex.functions.Function
import app.post.PostQuery

class PostMapper(
    val loader: PostDetailsLoader,
    val postId: String?,
    val owner: String?,
    val text: String?,
    val root: Int,
    val bundle: AttachmentBundle,
    val list: List<String>,
    val choice: Choice?,
) : Function<PostQuery, Completable> {
    /**
     * Only the query's cydadorId is used, passed as the s3 argument of loadPostDetails.
     */
    override fun apply(o: PostQuery): Completable {
        return loader.loadPostDetails(postId, owner, text, root, bundle, list, o.cydadorId, choice)
    }
}
