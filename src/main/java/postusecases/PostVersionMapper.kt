package postusecases

import app.booking2.Booking
import app.event.Event
import app.mapper.toOrderDefault
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

/**
 * Maps each stored version of the watched post to the post model, with the stored padoq it is in (as the
 * padoq's posts list shows it: the padoq whose summary is the post's code). The two refs are the last post
 * and payment request shown; PostChangedFilter reads and moves them on.
 */
class PostVersionMapper(
        private val postSource: PostSource,
        @Suppress("UNUSED_PARAMETER") lastPost: Ref.ObjectRef<Any?>,
        @Suppress("UNUSED_PARAMETER") lastPayment: Ref.ObjectRef<Any?>
) : Function<Event, Booking> {
    override fun apply(event: Event): Booking {
        postSource.notificationRepository.getAllStorage().blockingFirst().firstOrNull { it.summary == event.code }
                ?.let { event.approval = it }
        return event.toOrderDefault()
    }
}
