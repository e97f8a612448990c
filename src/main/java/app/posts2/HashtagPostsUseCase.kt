package app.posts2

import api.CalendarApi2
import api.ContentApi
import api.RouteApi
import api.StorageApi
import app.event.Event
import app.network.ErrorHandler
import com.cydador.android.domain.usecase.post.ObservePostsUseCase
import rx.Flowable

open class HashtagPostsUseCase : ObservePostsUseCase {

    /**
     * Holds either a RouteApi or a CalendarApi2, depending on the constructor used; the two types
     * are unrelated, so it is typed Any.
     */
    val source: Any

    constructor(
        executor: ErrorHandler,
        api: RouteApi,
        paymentApi: ContentApi,
        billingApi: StorageApi
    ) : super(executor, paymentApi, billingApi) {
        source = api
    }

    constructor(
        executor: ErrorHandler,
        api: CalendarApi2,
        paymentApi: ContentApi,
        billingApi: StorageApi
    ) : super(executor, paymentApi, billingApi) {
        source = api
    }

    /**
     * Only works when built with the RouteApi constructor; a CalendarApi2 source makes the cast
     * throw ClassCastException. Pass the tag without '#': "news" is queried as "#news".
     */
    open fun observeHashtag(user: String, hashtag: String): Flowable<List<Event>> {
        return enrichPosts((source as RouteApi).fetchFeedFor(user, "#$hashtag"))
    }
}
