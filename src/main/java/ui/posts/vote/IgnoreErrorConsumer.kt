/*
 * A singleton consumer that discards every error it receives.
 */
package ui.posts.vote

import ix.f_2

object IgnoreErrorConsumer : f_2<Throwable> {
    override fun accept(error: Throwable) {
        // Errors are ignored.
    }
}
