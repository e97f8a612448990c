package app.posts2

import api.CalendarApi2
import api.ContentApi
import api.RouteApi
import api.StorageApi
import app.event.Event
import app.network.ErrorHandler
import com.cydador.android.domain.usecase.post.ObservePostsUseCase
import io.reactivex.Flowable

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

    /** The posts API, as the filtered post list reads a subcategory's posts from it. */
    val contentApi: CalendarApi2 get() = source as CalendarApi2

    /**
     * Searches the padoq's stored posts, so it needs the CalendarApi2 constructor (the one the
     * hashtag list uses). Pass the tag without '#': "news" is queried as "#news".
     */
    open fun observeHashtag(user: String, hashtag: String): Flowable<List<Event>> {
        return enrichPosts(cx.g_2.of((source as CalendarApi2).searchLocalPosts(user, "#$hashtag")))
    }
}
