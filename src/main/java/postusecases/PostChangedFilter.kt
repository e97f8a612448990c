package postusecases

import app.booking2.Booking
import io.reactivex.functions.Predicate
import kotlin.jvm.internal.Ref

/**
 * Lets a post through only when it is another post or another version (revision) than the last one let
 * through, or its payment request, event details (their guests) or poll (its results) differ; the refs then hold the new ones. Both start null, so the first
 * post always passes.
 */
class PostChangedFilter(private val lastPost: Ref.ObjectRef<Any?>, private val lastPayment: Ref.ObjectRef<Any?>) : Predicate<Booking> {
    override fun test(post: Booking): Boolean {
        val last = lastPost.element as? Booking
        val changed = last == null || last.id != post.id || last.revision != post.revision || post.price != lastPayment.element ||
                last.details != post.details || last.cancellationPolicy != post.cancellationPolicy
        lastPost.element = post
        lastPayment.element = post.price
        return changed
    }
}
