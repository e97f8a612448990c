package app.posts

import com.cydador.android.data.api.responses.models.post.ApiSyncPost
import com.cydador.android.data.local.data.model.post.mapToDomain
import app.event.Event
import forms.Record
import io.reactivex.functions.Function

/**
 * Converts a group's listed posts to the domain model; a post without its own author name takes
 * the group's.
 */
class CydadorPostsMapper(private val cydador: Record) : Function<List<ApiSyncPost>, List<Event>> {
    override fun apply(posts: List<ApiSyncPost>): List<Event> =
        posts.map { it.toLocalPost(cydador.title).mapToDomain() }
}
