/*
 * Converts stored complete posts into public Event objects using the owner's error handler and
 * MIME type resolver. It drops null results and posts whose type is UNKNOWN.
 */
package app.posts

import com.cydador.android.data.local.data.model.post.LocalCompletePost
import functions.Mapper
import app.event.Event
import app.event.ItemType

class PostsFilterMapper<T, R>(
    val owner: PostListLoader
) : Mapper<List<LocalCompletePost>, List<Event>> {
    override fun apply(posts: List<LocalCompletePost>): List<Event> =
        posts.map {
            // Convert to the public model
            it.toPost(owner.attachments, owner.postMapper)
        }.mapNotNull {
            it
        }.filter {
            // Drop posts of unknown type
            it.visibility != ItemType.UNKNOWN
        }
}
