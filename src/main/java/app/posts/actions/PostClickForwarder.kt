/*
 * Booking callback that forwards the holder's item, not the given post, to holder.onClick when
 * set.
 */
package app.posts.actions

import app.booking2.Booking

class PostClickForwarder(private val holder: PostItem) : (Booking) -> Unit {
    override fun invoke(post: Booking) {
        holder.onClick?.invoke(holder.item)
    }
}
