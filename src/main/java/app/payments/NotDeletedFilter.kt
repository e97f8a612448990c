/*
 * Passes only posts whose visibility is anything other than DELETED.
 */
package app.payments

import ix.Predicate
import app.event.Event as Post
import app.event.ItemType

object NotDeletedFilter: Predicate<Post> {

  override fun test(post: Post): Boolean = (post.visibility != ItemType.DELETED)
}
