package app.query

import api.ContentApi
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

    fun load(cydadorId: String): Flowable<Result> =
        Flowable.combineLatest(
            posts.observeFiltered(QueryParams(cydadorId), emptyList()),
            settings.observeSettings(),
            BiFunction { events: List<Event>, config: AppSettings -> Result(events.map { it.toOrderDefault() }, config) }
        )
}
