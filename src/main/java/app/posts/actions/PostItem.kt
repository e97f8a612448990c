package app.posts.actions

import app.booking2.Booking

/**
 * A post in a list whose click hands the item itself on (PostClickForwarder forwards a post view's
 * click to it). Only what its caller reads: the item and the click handler.
 */
class PostItem(val item: Booking) {
    var onClick: ((Booking) -> Unit)? = null
}
