package app.posts

import app.event.Event
import io.reactivex.functions.Function

/**
 * Replaces a listed post with its full details, fetched by the post's URL. It blocks, so it runs
 * on the scheduler the caller picks.
 */
class PostDetailsLoader(private val owner: PostRepositoryImpl) : Function<Event, Event> {
    override fun apply(post: Event): Event = owner.getPost(post.url!!).blockingGet()
}
