package repository

import api.CalendarApi2
import api.ContentApi
import app.event.Event
import app.mapper.toOrderDefault
import app.resource.Resource
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * The post repository the post details screen builds its use cases from (AppComponent.postRepository()):
 * the posts API (CalendarApi2, what PostRepositoryImpl implements) and the padoq content API that the
 * same use cases read, as one. Of hands each call on to the component's own two services.
 */
interface PostRepository : CalendarApi2, ContentApi {
    class Of(posts: CalendarApi2, content: ContentApi) : PostRepository, CalendarApi2 by posts, ContentApi by content

    /** The details screen's request for one post: the post API's key by id. */
    sealed class PostRequest {
        data class ById(val postId: String?) : PostRequest()
    }

    fun observePost(request: PostRequest.ById): Flowable<Event> = observePost(CalendarApi2.PostKey.ById(request.postId))

    /** Marking a post read, when it was opened from a notification or from a list. */
    sealed class ReadRequest {
        abstract val postId: String
        abstract val clubId: String?

        data class FromNotification(val notificationId: String, override val postId: String, override val clubId: String?) : ReadRequest()
        data class ForPost(override val postId: String, override val clubId: String?) : ReadRequest()
    }

    /** The post is no longer new on this device; answers the post as fetched again. */
    fun markRead(request: ReadRequest): Single<Resource<Event>> =
        setPostNew(request.postId, false).andThen(fetchPost(CalendarApi2.PostRequest.ById(request.postId, request.clubId)))

    /**
     * Brings the stored post up to date (one that needs a sync): it is fetched again from the server in its
     * padoq (read from the stored copy), which stores the new version. A post not stored is left alone.
     */
    fun syncPost(postId: String, @Suppress("UNUSED_PARAMETER") force: Boolean): cx.a_2 =
        cx.a_2.of(getLocalPost(postId).flatMapCompletable { post ->
            fetchPost(CalendarApi2.PostRequest.ById(postId, post.toOrderDefault().origin.id)).ignoreElement()
        })
}
