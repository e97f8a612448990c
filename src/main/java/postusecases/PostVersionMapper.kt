package postusecases

import app.booking2.Booking
import app.event.Event
import app.mapper.toOrderDefault
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

/**
 * Maps each stored version of the watched post to the post model. The two refs are the last post and
 * payment request shown; PostChangedFilter reads and moves them on.
 */
class PostVersionMapper(
        @Suppress("UNUSED_PARAMETER") postSource: PostSource,
        @Suppress("UNUSED_PARAMETER") lastPost: Ref.ObjectRef<Any?>,
        @Suppress("UNUSED_PARAMETER") lastPayment: Ref.ObjectRef<Any?>
) : Function<Event, Booking> {
    override fun apply(event: Event): Booking = event.toOrderDefault()
}
