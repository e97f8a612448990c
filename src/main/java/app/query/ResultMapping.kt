package app.query

import api.CalendarApi2
import app.avatar.AvatarRepository
import app.booking2.Booking
import app.event.Event
import app.mapper.toOrderDefault
import app.settings.AppSettings
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

/**
 * The two halves of QueryService.load, as the filtered post list joins them around its own
 * sources: a padoq's stored posts as the post model the lists show ...
 */
@Suppress("UNUSED_PARAMETER")
fun mapToResult(posts: Flowable<List<Event>>, cydadorId: String, calendarApi: CalendarApi2): cx.g_2<List<Booking>> =
    cx.g_2.of(posts.map { events -> events.map { it.toOrderDefault() } })

/** ... and those posts with the settings they are shown under. */
fun attachAvatars(posts: Flowable<List<Booking>>, avatarRepository: AvatarRepository): cx.g_2<Result> =
    cx.g_2.of(
        Flowable.combineLatest(
            posts,
            avatarRepository.observeSettings(),
            BiFunction { items: List<Booking>, config: AppSettings -> Result(items, config) }
        )
    )
