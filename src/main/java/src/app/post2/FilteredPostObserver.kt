package app.post2

import api.CalendarApi2
import api.ContentApi
import api.StorageApi
import app.event.Event as Post
import app.model14.Sentinel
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
}
