package app.post2

import api.CalendarApi2
import api.ContentApi
import api.StorageApi
import app.event.Event as Post
import app.model14.Sentinel
import app.membership2.Role
import app.network.ErrorHandler
import com.cydador.android.domain.usecase.post.ObservePostsUseCase
import io.reactivex.Flowable

class FilteredPostObserver(a: ErrorHandler, val repository: CalendarApi2, u: ContentApi, p: StorageApi) :
    ObservePostsUseCase(a, u, p) {
    /** The posts API, as the filtered post list reads a type's posts from it. */
    val contentApi: CalendarApi2 get() = repository

    /**
     * Observes the feed under the given attachment filters, then enriches it with enrichPosts.
     */
    fun observeFiltered(p0: QueryParams, list: List<Sentinel>): Flowable<List<Post>> {
        return enrichPosts(cx.g_2.of(repository.observeFeed(p0, pickupHeader = list)))
    }

    /** The feed of the posts that meet every condition: a role condition narrows it to that role's posts. */
    fun observeWhere(p0: QueryParams, conditions: List<app.model14.Event.Filter.ByRole>): Flowable<List<Post>> {
        if (conditions.map { it.role }.distinct().size > 1) return Flowable.just(emptyList())
        val role = conditions.lastOrNull()?.let { Role.fromKey(it.role) } ?: p0.filter
        return observeFiltered(QueryParams(p0.userId, p0.locale, role, p0.sortBy, p0.range, p0.createdAfter, p0.handle), emptyList())
    }
}
