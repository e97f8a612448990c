package app.post2

import api.CalendarApi2
import api.ContentApi
import api.StorageApi
import app.event.Event as Post
import app.model14.Event2
import app.network.ErrorHandler
import com.cydador.android.domain.usecase.post.ObservePostsUseCase
import io.reactivex.Flowable

class FilteredPostObserver(a: ErrorHandler, val repository: CalendarApi2, u: ContentApi, p: StorageApi) :
    ObservePostsUseCase(a, u, p) {
    /**
     * Fetches filtered contents leaving out the given events, then enriches them with enrichPosts.
     */
    fun observeFiltered(p0: QueryParams, list: List<Event2>): Flowable<List<Post>> {
        return enrichPosts(repository.getContentsFiltered(p0, exclude = list))
    }
}
