package app.query

import api.CalendarApi2
import api.ContentApi
import app.model14.Sentinel
import app.avatar.AvatarRepository
import app.event.Event
import app.mapper.toOrderDefault
import app.post2.FilteredPostObserver
import app.post2.QueryParams
import app.settings.AppSettings
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

/**
 * A padoq's post list as it changes: the padoq's stored posts (each with its padoq and author, as
 * FilteredPostObserver gives them) as the post model the lists show, with the settings they are
 * shown under.
 */
class QueryService(
    val posts: FilteredPostObserver,
    service: ContentApi,
    val settings: AvatarRepository
) {

    /** The names the filtered post list reads the sources by. */
    val postRepository: FilteredPostObserver get() = posts
    val calendarApi: CalendarApi2 get() = posts.repository
    val avatarRepository: AvatarRepository get() = settings

    fun observePosts(cydadorId: String): cx.g_2<Result> = cx.g_2.of(load(cydadorId))

    fun load(cydadorId: String): Flowable<Result> =
        Flowable.combineLatest(
            posts.observeFiltered(QueryParams(cydadorId), emptyList()),
            settings.observeSettings(),
            BiFunction { events: List<Event>, config: AppSettings -> Result(events.map { it.toOrderDefault() }, config) }
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io())

    companion object {
        /** No attachment filter: every post of the padoq. */
        val DEFAULT_CONDITIONS: List<Sentinel> = emptyList()
    }
}
