/*
 * Removes every attachment whose url equals the key from a stored complete post, then writes the
 * updated post back through the post DAO.
 */
package app.posts

import com.cydador.android.data.local.data.model.post.LocalCompletePost
import com.cydador.android.data.local.data.model.post.LocalPost
import functions.Mapper

class PostDeleteHandler<T, R>(val owner: PostRepositoryImpl, val key: String) : Mapper<Any, Unit> {
    override fun apply(details: Any) {
        // Input must be a LocalCompletePost; anything else throws ClassCastException.
        val post: LocalPost = (details as LocalCompletePost).post

        // Remove the attachments with the matching key
        val remaining = post.attachments.filterNot(AttachmentKeyMatcher(this))

        // Store the updated post
        val repository = owner.postDao
        repository.updatePost(post.copy(attachments = remaining))
    }
}
