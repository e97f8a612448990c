/*
 * Passes a post list only when it holds at least one post.
 */
package app.posts

import functions.Condition
import app.event.Event

object NonEmptyPredicate : Condition<List<Event>> {
    override fun test(posts: List<Event>) =
        posts.isNotEmpty()
}
